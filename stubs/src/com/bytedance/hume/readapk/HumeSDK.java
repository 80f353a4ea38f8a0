// Stand-in for ByteDance Hume's com.bytedance.hume.readapk.HumeSDK (no registry serves it): reads the channel written into the
// installed APK (same reading as the VasDolly stand-in); null when the package carries none.
package com.bytedance.hume.readapk;

import android.content.Context;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return ChannelReaderUtil.getChannel(context);
    }
}
