/*
 * Shows a web page in a WebView that is built in code and added to the ll_content container, with
 * the URL, title and title-bar visibility taken from intent extras. initView must run before
 * setListener and initData, because it creates the lateinit webView that both of them use. The
 * WebViewClient shows a loading dialog when a page starts and hides it when the page finishes.
 * Pages can close the screen through a JavaScript bridge. onDestroy empties, detaches and destroys
 * the WebView.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import butterknife.OnClick
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.R

class PublicWebActivity : BaseMvpActivity<BaseView, BasePresenter<BaseView>>() {

    private lateinit var webView: WebView
    var url: String? = null
    var title: String? = null
    var isShowTitle: Boolean = true

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun getLayoutId(): Int = R.layout.activity_public_webview

    override fun initView() {
        title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        // The title bar is shown unless the caller passes false for is_show_title.
        isShowTitle = intent.getBooleanExtra("is_show_title", true)
        tvTitle.text = title
        if (!isShowTitle) {
            findViewById<View>(R.id.title_layout).visibility = View.GONE
        }
        initWebView()
    }

    override fun initData() {
        webView?.loadUrl(url)
    }

    override fun setListener() {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showDialog()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideDialog()
            }
        }
    }

    private fun initWebView() {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The WebView is not in the layout, so onDestroy must remove it from its parent and
        // release it by hand.
        webView = WebView(application)
        webView?.layoutParams = params
        findViewById<LinearLayout>(R.id.ll_content).addView(webView)
        val webSettings = webView.settings
        webSettings.useWideViewPort = true//将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true// 缩放至屏幕的大小
        //支持js
        webSettings.javaScriptEnabled = true
        // 开启 DOM storage API 功能
        webSettings.domStorageEnabled = true
        // HTTPS 页面不加载 HTTP 资源
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Adds a marker to the default user agent so that served pages can tell requests come from
        // this app.
        webSettings.userAgentString = webSettings.userAgentString + "; tftTRT"
        // Pages call window.AndroidTFT.nativeGoBack(). Only methods marked @JavascriptInterface
        // can be reached from JavaScript.
        webView.addJavascriptInterface(JsJavaBridge(), "AndroidTFT")
    }

    inner class JsJavaBridge {
        @JavascriptInterface
        fun nativeGoBack() {
            finish()
        }
    }

    @OnClick(R.id.include_back)
    fun back() {
        finish()
    }

    override fun onDestroy() {
        // Loading an empty document first stops the current page's content before the view is torn
        // down.
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView?.clearHistory();

        (webView?.parent as ViewGroup).removeView(webView);
        // destroy is called only after the view has been removed from its parent.
        webView?.destroy();
        super.onDestroy()
    }
}
