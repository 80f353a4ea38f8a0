// Stand-in for the ad wrapper module's com.szsoft.ct.ad.AdAppDownloadListener (not on a registry): a download listener that
// ignores every event.
package com.szsoft.ct.ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AdAppDownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
