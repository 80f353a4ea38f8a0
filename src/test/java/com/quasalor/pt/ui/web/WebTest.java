/*
 * Robolectric tests for WebViewActivity and VideoTranslationWebActivity. They check through the
 * WebView shadow which URL each one loads. For the video page they also call the JavaScript
 * interface registered as "App" and the page's file chooser directly. Expected URLs are built from
 * StandInServer.baseUrl() and AppUtil's channel, and setUp loads the startup config through
 * Account that supplies the agreement address.
 */
package com.quasalor.pt.ui.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.login.LoginActivity;
import com.quasalor.pt.ui.settings.PersonalCenterActivity;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.utils.AndroidXunJS;
import com.quasalor.pt.utils.AppUtil;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen and the video translation page. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Before
    public void setUp() {
        Account.startupConfig();
    }

    /** An agreement page by "url", the payment page by "id" (the startup config's payment URL plus the id). */
    @Test
    public void webViewOpensPageByUrlOrPaymentId() {
        String agreement = CacheStoreKt.getAppInfo().getDataDictionary().getUserAgree();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", agreement)).setup().get();
        // A "url" extra is loaded exactly as given.
        assertEquals(agreement, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        WebViewActivity pay = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("id", "13&ptype=alipay")).setup().get();
        // An "id" extra is appended after paymentId= on the paynow page, so "13&ptype=alipay"
        // carries its ptype into the query.
        assertEquals(StandInServer.baseUrl() + "/translate/dist/paynow.html?paymentId=13&ptype=alipay",
                shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The page with the channel, window.App (event data, personal center, VIP, close), the file chooser, reload on resume. */
    @Test
    public void videoTranslationPageAndItsBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A plain Activity is enough for start(), which only needs a context to launch from.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get(); // the main screen's context
        VideoTranslationWebActivity.start(main);
        ActivityController<VideoTranslationWebActivity> controller =
                Robolectric.buildActivity(VideoTranslationWebActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        VideoTranslationWebActivity page = controller.get();
        WebView web = page.findViewById(R.id.web_view);
        // The channel query value is the AppUtil channel prefixed with "ssfy-".
        assertEquals(StandInServer.baseUrl() + "/indexapp.html?channel=ssfy-" + AppUtil.INSTANCE.getChannel(), shadowOf(web).getLastLoadedUrl());

        AndroidXunJS bridge = (AndroidXunJS) shadowOf(web).getJavascriptInterface("App");
        // getEventData returns a JSON string carrying the signed-in user's id and the bare
        // channel.
        JSONObject event = new JSONObject(bridge.getEventData());
        assertEquals(CacheStoreKt.getUserId(), event.getString("userId"));
        assertEquals(AppUtil.INSTANCE.getChannel(), event.getString("channel"));
        bridge.toAppMe();
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bridge.toAppPay();
        assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // Only getMode and getAcceptTypes return anything; the other methods give null or false.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"video/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        // chosen::set acts as the ValueCallback, so the Uri array the page would receive lands in
        // chosen.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::set, params);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("video/*", chooser.getType());
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/video/7")));
        assertEquals(Uri.parse("content://media/video/7"), chosen.get()[0]);

        // The view is moved to about:blank, then paused and resumed. The resume must load the
        // channel URL again.
        web.loadUrl("about:blank");
        controller.pause().resume();
        assertEquals(StandInServer.baseUrl() + "/indexapp.html?channel=ssfy-" + AppUtil.INSTANCE.getChannel(), shadowOf(web).getLastLoadedUrl());

        // closePage opens LoginActivity and finishes the page.
        bridge.closePage();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
