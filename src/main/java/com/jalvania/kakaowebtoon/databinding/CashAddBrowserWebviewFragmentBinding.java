/*
 * Declares typed references to the eight views of the cash_add_browser_webview_fragment layout: a
 * BrowserWebView, a back button, a title Group with its text view, two auto-cash text views, a
 * gradient view and a progress ImageView. It has no binding variables, so its only state is the
 * view references set at construction. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns an instance of a concrete subclass such as
 * CashAddBrowserWebviewFragmentBindingImpl. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView;

public abstract class CashAddBrowserWebviewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView autoCashPopTextView;
    @NonNull
    public final AppCompatTextView autoCashTextView;
    @NonNull
    public final View gradientView;
    @NonNull
    public final AppCompatImageButton idBackButton;
    @NonNull
    public final Group idTitleContainer;
    @NonNull
    public final AppCompatTextView idTitleTextView;
    @NonNull
    public final BrowserWebView idWebView;
    @NonNull
    public final ImageView progressView;
    /**
     * The parameter order follows the field names, not the slot order; the subclass passes slots
     * 8, 7, 4, 5, 2, 6, 1 and 3 in that order.
     */
    protected CashAddBrowserWebviewFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView autoCashPopTextView,
        AppCompatTextView autoCashTextView, View gradientView, AppCompatImageButton idBackButton,
        Group idTitleContainer, AppCompatTextView idTitleTextView, BrowserWebView idWebView,
        ImageView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCashPopTextView = autoCashPopTextView;
        this.autoCashTextView = autoCashTextView;
        this.gradientView = gradientView;
        this.idBackButton = idBackButton;
        this.idTitleContainer = idTitleContainer;
        this.idTitleTextView = idTitleTextView;
        this.idWebView = idWebView;
        this.progressView = progressView;
    }

    @NonNull
    public static CashAddBrowserWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated
        // layout is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashAddBrowserWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CashAddBrowserWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type of inflateInternal, so this method needs no
        // cast.
        return ViewDataBinding.<CashAddBrowserWebviewFragmentBinding>inflateInternal(inflater, R.layout.cash_add_browser_webview_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CashAddBrowserWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CashAddBrowserWebviewFragmentBinding>inflateInternal(inflater, R.layout.cash_add_browser_webview_fragment, null, false, component);
    }

    /**
     * Wraps an existing view, which must have been inflated from
     * cash_add_browser_webview_fragment.
     */
    public static CashAddBrowserWebviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CashAddBrowserWebviewFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is of this class.
        return (CashAddBrowserWebviewFragmentBinding)bind(component, view, R.layout.cash_add_browser_webview_fragment);
    }
}
