/*
 * Displays a page in a WebView through BaseActivity's hooks: getLayoutId supplies the layout, and
 * initialize reads the two intent extras, configures the view and starts the load. The webView
 * field is shared by back handling and onDestroy, which stops the view, destroys it and sets the
 * field to null.
 */
package com.norroza.secret_chat.index.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;

/**
 * Shows a web page: extra "title" goes to the title bar, extra "url" is loaded in the WebView
 * (links open in the same view). Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initialize() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        setTitleText(title);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for pages that need script and local storage.
        // Wide viewport together with overview mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's own title is used only when no title was passed.
                if (TextUtils.isEmpty(title)) {
                    setTitleText(pageTitle);
                }
            }
        });
        // With no url the view stays blank, and the title is whatever was passed.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is stopped and destroyed before super. Setting the field to null makes
            // onBackPressed fall through to the default after destruction.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
