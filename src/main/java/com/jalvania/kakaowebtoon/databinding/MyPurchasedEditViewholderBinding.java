/*
 * Declares the binding for the my_purchased_edit_viewholder layout, an item made of an adult
 * badge, a content image and a width-fitted title image. It exposes those three views and holds
 * two variables: a MyPurchasedContentViewData as data and a MyPurchasedContentClickHolder as click
 * holder. A subclass must supply their setters, and the getters here read the stored fields back.
 * Static inflate and bind factories create or attach an instance for that layout.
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

public abstract class MyPurchasedEditViewholderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView contentImageView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView contentTitleImageView;
    /**
     * Stays null until setData runs; getData returns whatever is stored here, without a default.
     */
    @Bindable
    protected com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData mData;
    /**
     * Stays null until setClickHolder runs, and getClickHolder returns it unchanged.
     */
    @Bindable
    protected com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedContentClickHolder mClickHolder;

    /**
     * Views arrive in the alphabetical order of the fields they fill, so an implementing class
     * must pass them in that same order.
     */
    protected MyPurchasedEditViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView
        , androidx.appcompat.widget.AppCompatImageView contentImageView
        , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView contentTitleImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeView = adultBadgeView;
        this.contentImageView = contentImageView;
        this.contentTitleImageView = contentTitleImageView;
    }

    /**
     * getData returns mData, so an implementation must store the value in that field for the
     * getter to see it.
     */
    public abstract void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData Data);

    @Nullable
    public com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData getData() {
        return mData;
    }
    /**
     * getClickHolder returns mClickHolder, so an implementation must store the value in that
     * field.
     */
    public abstract void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedContentClickHolder ClickHolder);

    @Nullable
    public com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedContentClickHolder getClickHolder() {
        return mClickHolder;
    }

    @NonNull
    public static MyPurchasedEditViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated view is added to
        // root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyPurchasedEditViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyPurchasedEditViewholderBinding>inflateInternal(inflater, R.layout.my_purchased_edit_viewholder, root, attachToRoot, component);
    }
    @NonNull
    public static MyPurchasedEditViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyPurchasedEditViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<MyPurchasedEditViewholderBinding>inflateInternal(inflater, R.layout.my_purchased_edit_viewholder, null, false, component);
    }
    public static MyPurchasedEditViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyPurchasedEditViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from my_purchased_edit_viewholder.
        return (MyPurchasedEditViewholderBinding)bind(component, view, R.layout.my_purchased_edit_viewholder);
  }
}
