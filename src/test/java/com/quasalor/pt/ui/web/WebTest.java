package com.quasalor.pt.ui.web;

import android.content.Intent;
import android.webkit.WebView;

import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.bean.AppInfo;
import com.quasalor.pt.cache.CacheStoreKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37 and 38: the web page screen and the video translation page. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Before
    public void setUp() {
        StandIns.server();
        CacheStoreKt.setAppInfo(CacheStoreKt.getGson().fromJson(StandInServer.CONFIG, AppInfo.class));
    }

    /** Job 37: an agreement page by "url", the payment page by "id" (the startup config's payment URL plus the id). */
    @Test
    public void webViewOpensPageByUrlOrPaymentId() {
        String agreement = CacheStoreKt.getAppInfo().getDataDictionary().getUserAgree();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", agreement)).setup().get();
        assertEquals(agreement, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        WebViewActivity pay = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("id", "13&ptype=alipay")).setup().get();
        assertEquals(StandInServer.baseUrl() + "/translate/dist/paynow.html?paymentId=13&ptype=alipay",
                shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
