// Stand-in for XXPermissions' com.hjq.permissions.Permission (no registry serves XXPermissions): the permission names callers use.
package com.hjq.permissions;

/**
 * Declares only these permission names; the library's Permission class holds constants for many
 * more.
 */
public final class Permission {
    private Permission() {
    }

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
}
