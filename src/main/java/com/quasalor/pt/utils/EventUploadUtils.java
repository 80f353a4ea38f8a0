/*
 * Builds JSON request bodies for event reporting, combining the caller's fields with values read
 * at call time. These include stored user and device identifiers, the channel, network type, SDK
 * version name, manufacturer, model and the stored oaid. Each method serializes a SaveBean or
 * SaveAdBean with Gson and wraps it in an okhttp RequestBody with a UTF-8 JSON content type. The
 * bean constructors take positional arguments, so changing the argument order changes which JSON
 * field gets each value.
 */
package com.quasalor.pt.utils;

import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.quasalor.pt.bean.SaveAdBean;
import com.quasalor.pt.bean.SaveBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.wzq.mvvmsmart.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EventUploadUtils {
    /**
     * etypeInt 0 gives "view"; any other value, including the 1 the view models pass, gives
     * "click".
     */
    public static RequestBody setSaveData(String url,int etypeInt,String title,String mode) {
        String etype = "";
        if (etypeInt==0){
            etype = "view";
        }else {
            etype = "click";
        }
        Log.e("zsy","imei111111="+ CacheStoreKt.getImei());
        // getNetworkType().name() sends the enum constant's name, and the android id fills two
        // positions in the bean.
        String data = GsonUtils.toJson(new SaveBean(
                CacheStoreKt.getAndroidId(),
                CacheStoreKt.getUserId(), "", "jiudian",
                etype, title, mode, "",
                AppUtil.INSTANCE.getChannel(),
                NetworkUtils.getNetworkType().name(),
                "android", DeviceUtils.getSDKVersionName(),
                "39", CacheStoreKt.getMac(),
                CacheStoreKt.getImei()
                ,"",
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                CacheStoreKt.getAndroidId()
                ,SPUtils.getInstance().getString("oaid")));

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
    }
    /**
     * Always reports a "view" event, with a fixed Chinese label as the title and an empty mode.
     * The four arguments fill the last four bean positions in order.
     */
    public static RequestBody setSaveAdData(String inner_media,String outer_media,String referer,String power) {
        String data = GsonUtils.toJson(new SaveAdBean(
                CacheStoreKt.getAndroidId(),
                CacheStoreKt.getUserId(), "", "jiudian",
                "view", "穿山甲广告", "", AppUtil.INSTANCE.getChannel(),
                NetworkUtils.getNetworkType().name(),
                "android", DeviceUtils.getSDKVersionName(),
                "39", CacheStoreKt.getMac(),
                CacheStoreKt.getImei()
                ,"",
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                CacheStoreKt.getAndroidId()
                ,SPUtils.getInstance().getString("oaid"),inner_media,outer_media,referer,power));

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
    }
    /**
     * Works like the four-argument overload, but the caller supplies the title and mode.
     */
    public static RequestBody setSaveAdData(String title,String inner_media,String outer_media,String referer,String power,String mode) {
        String data = GsonUtils.toJson(new SaveAdBean(
                CacheStoreKt.getAndroidId(),
                CacheStoreKt.getUserId(), "", "jiudian",
                "view", title, mode, AppUtil.INSTANCE.getChannel(),
                NetworkUtils.getNetworkType().name(),
                "android", DeviceUtils.getSDKVersionName(),
                "39", CacheStoreKt.getMac(),
                CacheStoreKt.getImei()
                ,"",
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                CacheStoreKt.getAndroidId()
                ,SPUtils.getInstance().getString("oaid"),inner_media,outer_media,referer,power));

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
    }

    /**
     * Takes title and mode from the caller and leaves outer_media and referer empty. The parameter
     * order differs from the bean order, with mode and title in the middle.
     */
    public static RequestBody setSaveAdData2(String inner_media,String mode,String title,String power) {
        String data = GsonUtils.toJson(new SaveAdBean(
                CacheStoreKt.getAndroidId(),
                CacheStoreKt.getUserId(), "", "jiudian",
                "view", title, mode, AppUtil.INSTANCE.getChannel(),
                NetworkUtils.getNetworkType().name(),
                "android", DeviceUtils.getSDKVersionName(),
                "39", CacheStoreKt.getMac(),
                CacheStoreKt.getImei()
                ,"",
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                CacheStoreKt.getAndroidId()
                ,SPUtils.getInstance().getString("oaid"),inner_media,"","",power));

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
    }


}
