package com.quasalor.pt.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quasalor.pt.R
import com.quasalor.pt.cache.appInfo

/**
 * Web page screen: agreements and policies come as the "url" extra; the H5 payment page comes as
 * the "id" extra (a payment id, maybe followed by "&ptype=…"), appended to the startup config's
 * payment URL (unlockurl, which ends in "paymentId=").
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun startTo(context: Context?, url: String?) {
            context?.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.webview)
        val title = findViewById<TextView>(R.id.tv_title)
        findViewById<View>(R.id.back_image)?.setOnClickListener { finish() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (uri.scheme == "http" || uri.scheme == "https") return false
                // A payment page hands over to the payment app (alipays:, weixin:) by its own scheme.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                title?.text = view.title
            }
        }
        val id = intent.extras?.get("id")
        webView.loadUrl(if (id != null) appInfo.dataDictionary.unlockurl + id else intent.getStringExtra("url").orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
