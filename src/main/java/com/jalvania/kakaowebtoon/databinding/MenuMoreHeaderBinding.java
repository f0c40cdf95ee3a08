/*
 * Declares the binding for the menu_more_header layout. It exposes the title text view and holds
 * the backClick and title variables, which a subclass stores and applies to the views. It also
 * offers static inflate and bind factories. The overloads that take no component pass
 * DataBindingUtil's default component, and every overload resolves to the same layout resource.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MenuMoreHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    /**
     * May be null; the implementing class reads it only at the moment the back button is clicked.
     */
    @Bindable
    protected com.obnevik.kakaowebtoon.app.menu.MenuClickHolder mBackClick;
    /**
     * Holds a string resource id rather than text; a null value is unboxed to 0 when it is bound.
     */
    @Bindable
    protected Integer mTitle;

    protected MenuMoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }

    public abstract void setBackClick(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder BackClick);

    @Nullable
    public com.obnevik.kakaowebtoon.app.menu.MenuClickHolder getBackClick() {
        return mBackClick;
    }
    public abstract void setTitle(@Nullable Integer Title);

    @Nullable
    public Integer getTitle() {
        return mTitle;
    }

    @NonNull
    public static MenuMoreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MenuMoreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MenuMoreHeaderBinding>inflateInternal(inflater, R.layout.menu_more_header, root, attachToRoot, component);
    }
    @NonNull
    public static MenuMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MenuMoreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<MenuMoreHeaderBinding>inflateInternal(inflater, R.layout.menu_more_header, null, false, component);
    }
    public static MenuMoreHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuMoreHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from menu_more_header.
        return (MenuMoreHeaderBinding)bind(component, view, R.layout.menu_more_header);
  }
}
