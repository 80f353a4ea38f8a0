/*
 * Shows the video translation page in a WebView, using PAGE_URL plus a URL-encoded channel query.
 * Launches go through start, and resolvePageUrl keeps an incoming URL only if it is this page,
 * otherwise it rebuilds the URL. When the activity comes back from the background the page
 * reloads, unless the pause was caused by the page's own file input. isChoosingFile and
 * filePathCallback track that file input. Load errors or lost connectivity swap the WebView for an
 * error layout, and tapping that layout reloads pageUrl.
 */
package com.quasalor.pt.ui.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.quasalor.pt.utils.AppManager
import com.common.frame.utils.NetworkUtil
import com.common.frame.utils.StatusBarUtil
import com.common.frame.widget.NestedScrollWebView
import com.quasalor.pt.R
import com.quasalor.pt.utils.AndroidXunJS
import com.quasalor.pt.utils.AppUtil
import java.net.URLEncoder
import kotlin.text.Charsets

class VideoTranslationWebActivity : AppCompatActivity() {

    companion object {
        // the system property "video.server" points the page at another server
        private val PAGE_URL = System.getProperty("video.server", "https://video.example") + "/indexapp.html"
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun buildPageUrl(): String {
            // Form encoding keeps the channel a single query value; for example "a b&c" becomes
            // "a+b%26c".
            val channel = URLEncoder.encode(AppUtil.getVideoTranslationChannel(), Charsets.UTF_8.name())
            return "$PAGE_URL?channel=$channel"
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VideoTranslationWebActivity::class.java).apply {
                putExtra(EXTRA_URL, buildPageUrl())
                // If an instance already exists, CLEAR_TOP removes the activities above it and
                // SINGLE_TOP routes the new URL to onNewIntent instead of creating a second
                // instance.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var webView: NestedScrollWebView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorLayout: RelativeLayout
    private var pageUrl: String = ""
    /**
     * Set by onReceivedError and reset by the next onPageFinished, so one failure shows the error
     * page once and the next load starts clean.
     */
    private var mainLoadFailed = false
    /**
     * Set only for pauses not caused by the file chooser; onResume reloads once and clears it.
     */
    private var hasBeenPaused = false

    // 文件选择回调 (WebView file input)
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * True from onShowFileChooser until a result arrives or the launch fails. While true, pauses
     * are ignored, so the page waiting for a file is not reloaded.
     */
    private var isChoosingFile = false

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleFileChooserResult(result.resultCode, result.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.addActivity(this)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        setContentView(R.layout.activity_video_web)
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progressBar)
        errorLayout = findViewById(R.id.error)
        pageUrl = resolvePageUrl(intent)
        setUpWebView()
        webView.loadUrl(pageUrl)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the current page.
        intent ?: return
        setIntent(intent)
        pageUrl = resolvePageUrl(intent)
        webView.loadUrl(pageUrl)
    }

    private fun resolvePageUrl(intent: Intent): String {
        val url = intent.getStringExtra(EXTRA_URL)
        // The "?" in the prefix check matters: "PAGE_URL?channel=x" is kept, but a longer path
        // that only shares the prefix, or any other URL, is replaced by buildPageUrl().
        return if (url != null && (url == PAGE_URL || url.startsWith("$PAGE_URL?"))) url else buildPageUrl()
    }

    override fun onPause() {
        super.onPause()
        if (!isChoosingFile) {
            hasBeenPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from a real background trip reloads pageUrl and discards any in-page state.
        if (hasBeenPaused && !isChoosingFile) {
            hasBeenPaused = false
            webView.loadUrl(pageUrl)
        }
    }

    private fun setUpWebView() {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Exposes AndroidXunJS to page scripts under the name "App"; it is only reachable because
        // JavaScript is enabled below, before the load in onCreate.
        webView.addJavascriptInterface(AndroidXunJS(this), "App")
        webView.setBackgroundColor(Color.WHITE)

        val settings = webView.settings
        settings.javaScriptEnabled = true              // 支持js
        settings.domStorageEnabled = true              // 开启 DOM storage 功能
        settings.databaseEnabled = true                // 数据库存储 API 是否可用

        // Replaces the WebView's default user agent with a fixed mobile Chrome string.
        settings.userAgentString = "Mozilla/5.0 (Linux; Android 10; Pixel 4) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.210 Mobile Safari/537.36"

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // These settings exist only on Android Q and later; turning force dark off keeps the
            // white background set above.
            settings.forceDark = WebSettings.FORCE_DARK_OFF
            settings.safeBrowsingEnabled = true
        }

        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setAllowFileAccessFromFileURLs(false)
        // Cached resources are used even if expired, and the network is used only when nothing is
        // cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.setSupportZoom(true)                   // 是否可以缩放，默认true
        settings.builtInZoomControls = true            // 使用内置缩放机制，默认false
        settings.displayZoomControls = false           // 不显示缩放控件
        settings.useWideViewPort = true                 // 大视图模式
        settings.loadWithOverviewMode = true            // 适应内容大小

        webView.webViewClient = webClient
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = newProgress
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Any earlier pending callback is answered with null first, so the previous file
                // input is closed before the new one replaces it.
                this@VideoTranslationWebActivity.filePathCallback?.onReceiveValue(null)
                this@VideoTranslationWebActivity.filePathCallback = filePathCallback
                isChoosingFile = true
                val acceptTypes = fileChooserParams?.acceptTypes ?: arrayOf("*/*")
                val wantsVideo = acceptTypes.any { it.contains("video") }
                val wantsAudio = acceptTypes.any { it.contains("audio") }
                openMediaChooser(wantsVideo, wantsAudio)
                // Returning true means the result will be delivered later through
                // filePathCallback.
                return true
            }
        }

        webView.setDownloadListener { url, _, _, _, _ ->
            downloadByBrowser(url)
        }
    }

    private fun openMediaChooser(isVideo: Boolean, isAudio: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = if (isVideo && isAudio) "*/*"
            else if (isVideo) "video/*"
            else if (isAudio) "audio/*"
            else "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)

        try {
            fileChooserLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // With no picker available, the page gets null so it is not left waiting, and
            // isChoosingFile is reset so later resumes reload again.
            ToastUtils.showShort("未找到支持的文件选择器")
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            isChoosingFile = false
        }
    }

    private fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        // onPause skipped setting hasBeenPaused while choosing, so the resume that follows this
        // result does not reload the page and lose the selection.
        isChoosingFile = false
        val fileUri = data?.data
        if (resultCode == Activity.RESULT_OK && fileUri != null) {
            try {
                // Providers that offer no persistable grant throw here. The error is ignored, and
                // the URI is still passed on under its temporary read grant.
                contentResolver.takePersistableUriPermission(
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) { }
            filePathCallback?.onReceiveValue(arrayOf(fileUri))
            filePathCallback = null
        } else {
            // A cancel, or a result with no URI, sends null, which tells the page no file was
            // picked.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    // Mark: -- WebViewClient
    private val webClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Non-http schemes (https also starts with "http") are handed to Android as
            // ACTION_VIEW. If starting that activity throws, the code falls through and lets the
            // WebView handle the URL.
            if (!url.startsWith("http")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    this@VideoTranslationWebActivity.startActivity(intent)
                    return true
                } catch (e: Exception) { }
            }
            // The default returns false, so the WebView loads http(s) links itself.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel()
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // The flag makes the following onPageFinished keep the error page instead of revealing
            // the WebView.
            mainLoadFailed = true
            showErrorPage()
        }

        // This also fires after a failed load, so connectivity and the load result decide whether
        // the page or the error view is shown.
        override fun onPageFinished(view: WebView, url: String) {
            val failed = mainLoadFailed
            mainLoadFailed = false
            // The page is shown only if the device is connected and this load did not fail. For
            // example, a failed load with the network up still shows the error view, because
            // failed is true.
            if (NetworkUtil.isConnected && !failed) {
                errorLayout.visibility = View.GONE
                webView.visibility = View.VISIBLE
            } else {
                showErrorPage()
            }
        }
    }

    private fun showErrorPage() {
        webView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        // The listener is reset on every call, and a tap retries pageUrl; onPageFinished then
        // decides which view to show.
        errorLayout.setOnClickListener { webView.loadUrl(pageUrl) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back walks the WebView history first and closes the activity only when there is no
            // history left; the key is consumed either way.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
        }
        // Downloads are handed to an external app through ACTION_VIEW, and the other download
        // listener arguments are ignored.
        startActivity(intent)
    }

    override fun onDestroy() {
        // Pairs with AppManager.addActivity in onCreate.
        AppManager.finishActivity(this)
        super.onDestroy()
    }
}
