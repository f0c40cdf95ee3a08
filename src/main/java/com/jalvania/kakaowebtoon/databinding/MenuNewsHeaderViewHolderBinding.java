/*
 * Holds typed references to the three views of the news header layout. The binding declares no
 * variables, so it only resolves views and binds nothing. The inflate and bind overloads resolve
 * to ViewDataBinding.inflateInternal or bind with the menu_news_header_view_holder layout.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MenuNewsHeaderViewHolderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyOrNotLoginTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView newsHeaderTextView;
    @NonNull
    public final View placeHolder;

    /**
     * Only stores the view references. Both text view parameters share a type, so passing them in
     * the wrong order would still compile.
     */
    protected MenuNewsHeaderViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView emptyOrNotLoginTextView
        , androidx.appcompat.widget.AppCompatTextView newsHeaderTextView
        , View placeHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyOrNotLoginTextView = emptyOrNotLoginTextView;
        this.newsHeaderTextView = newsHeaderTextView;
        this.placeHolder = placeHolder;
    }
    /**
     * Inflates with no parent and attachToRoot false, using the default component.
     */
    @NonNull
    public static MenuNewsHeaderViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuNewsHeaderViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MenuNewsHeaderViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MenuNewsHeaderViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_news_header_view_holder, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MenuNewsHeaderViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (MenuNewsHeaderViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_news_header_view_holder, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static MenuNewsHeaderViewHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuNewsHeaderViewHolderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MenuNewsHeaderViewHolderBinding)bind(component, view, R.layout.menu_news_header_view_holder);
    }
}
