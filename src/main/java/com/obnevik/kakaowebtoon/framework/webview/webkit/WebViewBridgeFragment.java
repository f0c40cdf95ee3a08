package com.obnevik.kakaowebtoon.framework.webview.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * A fragment that hears its BrowserWebView: the page callbacks of SimpleWebViewClient and the
 * chrome callbacks (title, progress) that BrowserWebView passes on from its WebChromeClient.
 * Every callback does nothing unless a subclass overrides it.
 */
public class WebViewBridgeFragment extends Fragment implements SimpleWebViewClient {

    public WebViewBridgeFragment() {
        super();
    }

    /**
     * The page's title is known.
     */
    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * The page has loaded newProgress percent.
     */
    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * The page's icon is known.
     */
    public void onReceivedIcon(WebView view, Bitmap icon) {
    }
}
