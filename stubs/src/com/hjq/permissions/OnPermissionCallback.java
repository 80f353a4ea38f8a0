// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (no registry serves XXPermissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; {@code all} when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions denied; {@code never} when one of them may no longer be asked for. */
    void onDenied(List<String> permissions, boolean never);
}
