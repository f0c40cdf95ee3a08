/*
 * Declares the binding type for the big-image schedule item layout. It holds the nested binding of
 * the included content view and offers static factories that either inflate
 * R.layout.main_schedule_big_image_item_view_holder or wrap an existing view. Every overload ends
 * in inflateInternal or the library bind with that layout id, supplying DataBindingUtil's default
 * component where none is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MainScheduleBigImageItemViewHolderBinding extends ViewDataBinding {

    /**
     * Binding of the included content view rather than a plain view; it is set once in the
     * constructor.
     */
    @NonNull
    public final CommonContentBigItemViewBinding contentContainerLayout;

    /**
     * Stores the nested binding after the base class records the component, root and local field
     * count.
     */
    protected MainScheduleBigImageItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonContentBigItemViewBinding contentContainerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainerLayout = contentContainerLayout;
    }

    /**
     * Adds the default component and reaches inflateInternal with a null parent and attachToRoot
     * false.
     */
    @NonNull
    public static MainScheduleBigImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    /**
     * The parent supplies layout params, and attachToRoot decides whether the inflated root is
     * added to it.
     */
    @NonNull
    public static MainScheduleBigImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(
            inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    @NonNull
    @Deprecated
    public static MainScheduleBigImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(
            inflater, R.layout.main_schedule_big_image_item_view_holder, root, attachToRoot, component
        )
        ;
    }

    /**
     * With no parent and no attach, the caller must add the returned root view itself.
     */
    @NonNull
    @Deprecated
    public static MainScheduleBigImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(
            inflater, R.layout.main_schedule_big_image_item_view_holder, null, false, component
        )
        ;
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static MainScheduleBigImageItemViewHolderBinding bind(@NonNull View view) {
        return bind(
            view, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    @Deprecated
    public static MainScheduleBigImageItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainScheduleBigImageItemViewHolderBinding) bind(
            component, view, R.layout.main_schedule_big_image_item_view_holder
        )
        ;
    }

}
