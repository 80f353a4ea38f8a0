/*
 * Static helpers that read device and install details, each returning an empty string rather than
 * throwing when the lookup fails: getIMEI asks TelephonyManager for the device identifier, and
 * getChannel reads the MTA_CHANNEL entry from the app's manifest meta-data.
 */
package com.quasalor.pt.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;
import java.util.Objects;

public class AppUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context app) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) app
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // Below Lollipop getDeviceId is called directly; otherwise getImei is found by
            // reflection, so a missing method throws and the catch yields an empty string.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                imei = telephonyManager.getDeviceId();
            } else {
                // if it is Android 5.0 or later
                Method method = telephonyManager.getClass().getMethod("getImei");
                imei = (String) method.invoke(telephonyManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }

        // The call can return null without throwing, so null also becomes empty.
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    public static String getChannel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String channel = "";
        try {
            Bundle metaData = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A null meta-data bundle or a missing key throws here, and the empty catch then
            // leaves channel empty.
            channel = Objects.requireNonNull(metaData.get("MTA_CHANNEL")).toString();
            LogUtils.e("MTA_CHANNEL", channel);
        } catch (Exception e) {
        }
        return channel;
    }
}
