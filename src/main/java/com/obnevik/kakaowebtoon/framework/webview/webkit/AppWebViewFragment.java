/*
 * Hosts a BrowserWebView inside a fragment and wires it to JavaScript, network and back-button
 * handling. onCreate restores or creates the AppWebViewInfo and builds the JavaScript interface.
 * onViewCreated then obtains the web view and initializes it with that info and the fragment
 * lifecycle. It also registers this fragment as the view's clients, attaches the interface and
 * starts listening for network changes, which onDestroyView undoes. Back presses go to the web
 * view first through a dispatcher callback added on attach, and JavaScript end-of-order events
 * pass up to whichever parent fragment or activity implements the callback.
 */
package com.obnevik.kakaowebtoon.framework.webview.webkit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView;
import com.obnevik.kakaowebtoon.framework.webview.WebtoonJavascriptInterface;
import com.obnevik.kakaowebtoon.util.network.NetworkManager;

public abstract class AppWebViewFragment extends WebViewBridgeFragment implements NetworkManager.NetworkListener, WebtoonJavascriptInterface.JsCallback {
    /**
     * Bundle key under which onSaveInstanceState stores webViewInfo and onCreate reads it back.
     */
    public static final String KEY_WEBVIEW_INFO = "key.webview.info";
    protected AppWebViewInfo webViewInfo;
    public BrowserWebView webView;
    private WebtoonJavascriptInterface webtoonJavascriptInterface;
    /**
     * Set in onAttach from the parent fragment, or else the activity, and cleared in onDetach; it
     * stays null when neither implements the callback.
     */
    private WebtoonJavascriptInterface.JsCallback parentJsCallback;

    /**
     * Changed only by the two dispatch methods, and each flips it only on a real change, so
     * repeated calls do nothing.
     */
    private boolean isPageShown;

    public AppWebViewFragment() {
        super();
    }

    public void dispatchEventPageHide() {
        if (isPageShown) {
            isPageShown = false;
        }
    }

    public void dispatchEventPageShow() {
        if (!isPageShown) {
            isPageShown = true;
        }
    }

    /**
     * Creates the interface on first call and registers this fragment as one of its callbacks, so
     * later calls return the same instance without registering again.
     */
    protected WebtoonJavascriptInterface getJavascriptInterface() {
        if (webtoonJavascriptInterface == null) {
            webtoonJavascriptInterface = new WebtoonJavascriptInterface(this);
            webtoonJavascriptInterface.addJsCallback(this);
        }

        return webtoonJavascriptInterface;
    }

    protected abstract BrowserWebView obtainWebView(Context context);

    /**
     * Returns the cached web view if there is one; otherwise it asks the subclass for a new view
     * without caching it, and onViewCreated does the caching by assigning the result. Throws
     * IllegalArgumentException when a new view is needed but context is null.
     */
    protected BrowserWebView getWebView(Context context) {
        if (this.webView != null) {
            return this.webView;
        } else {
            if (context != null) {
                return this.obtainWebView(context);
            } else {
                throw new IllegalArgumentException("context param is null");
            }
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence over the activity; if neither implements
        // JsCallback, parentJsCallback keeps its previous value.
        if (getParentFragment() instanceof WebtoonJavascriptInterface.JsCallback) {
            this.parentJsCallback = (WebtoonJavascriptInterface.JsCallback) getParentFragment();
        } else {
            if (getActivity() instanceof WebtoonJavascriptInterface.JsCallback) {
                this.parentJsCallback = (WebtoonJavascriptInterface.JsCallback) getActivity();
            }
        }
        // Re-enabled on every attach because handleOnBackPressed disables it before delegating;
        // passing the fragment as lifecycle owner lets the dispatcher drop the callback once the
        // fragment is destroyed.
        onBackPressedCallback.setEnabled(true);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {

        @Override
        public void handleOnBackPressed() {
            if (onBackPressed()) {
                return;
            }

            // Disabling first stops the activity's back handling from routing straight back into
            // this callback, so the press reaches the next handler or the default behaviour.
            onBackPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
        }
    };

    /**
     * True only when a web view exists and that view reports it consumed the press.
     */
    public boolean onBackPressed() {
        if (this.webView != null && this.webView.onBackPressed()) {
            return true;
        } else {
            return false;
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a value already set before onCreate; otherwise it is read from the saved bundle,
        // or created fresh on first creation.
        if (this.webViewInfo == null) {
            this.webViewInfo = savedInstanceState != null ? BundleCompat.getParcelable(savedInstanceState, KEY_WEBVIEW_INFO, AppWebViewInfo.class) : new AppWebViewInfo();
        }
        // Makes sure the interface exists before onViewCreated, which attaches it only when it is
        // non-null.
        this.webtoonJavascriptInterface = getJavascriptInterface();
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (this.webtoonJavascriptInterface != null) {
            this.webtoonJavascriptInterface.clear();
        }
        // Pairs with the listener added in onViewCreated, so a destroyed view receives no further
        // network updates.
        NetworkManager.getInstance().removeNetworkListener(this);
    }

    public void onDetach() {
        super.onDetach();
        this.parentJsCallback = null;
    }

    public void onJsCallbackEndOrder() {
        WebtoonJavascriptInterface.JsCallback cb = this.parentJsCallback;
        if (cb != null) {
            cb.onJsCallbackEndOrder();
        }
    }

    public void onNetworkChanged(boolean connected) {
        if (this.webView != null) {
            this.webView.setNetworkAvailable(connected);
        }
    }

    /**
     * Reapplies the media-playback gesture setting each time the connection type changes; ignored
     * before the view exists.
     */
    public void onNetworkTypeChanged() {
        if (this.webView != null) {
            AppWebViewSettingsUtils.updateMediaPlaybackRequiresUserGesture(this.webView);
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_WEBVIEW_INFO, webViewInfo);
    }

    public void onStop() {
        super.onStop();
        // Reports the page as hidden on stop only while the fragment is marked visible to the
        // user.
        if (this.getUserVisibleHint()) {
            this.dispatchEventPageHide();
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the view is initialized with webViewInfo and the lifecycle before the
        // clients and the JavaScript interface are attached.
        this.webView = getWebView(view.getContext());
        this.webView.setFitsSystemWindows(true);
        this.webView.initializeWebView(this.webViewInfo, getLifecycle());
        this.webView.expandWebViewSetting();
        this.webView.addWebViewClient(this);
        this.webView.addWebChromeClient(this);
        if (this.webtoonJavascriptInterface != null) {
            this.webtoonJavascriptInterface.add(this.webView, this.webViewInfo);
        }

        // Seeds the current connectivity before registering, so the view starts with the real
        // state instead of waiting for the first change callback.
        this.webView.setNetworkAvailable(NetworkManager.getInstance().isConnected());
        NetworkManager.getInstance().addNetworkListener(this);
        WebViewVersionChecker.showUpdateSnackBar(getContext(), view);
    }

    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
