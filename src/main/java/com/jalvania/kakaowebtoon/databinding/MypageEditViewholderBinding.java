/*
 * Binding for the mypage_edit_viewholder layout. It exposes five views (two badge images, a badge
 * Space, a content image and a content title image) and four bindable inputs: a click holder, a
 * content data object, a selected flag and a position. The protected fields hold the current
 * inputs, and the getters return them directly. The setters are abstract, so the concrete subclass
 * decides how storing a value triggers a rebind. The static inflate and bind methods resolve the
 * layout through ViewDataBinding by its id.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData;

public abstract class MypageEditViewholderBinding extends ViewDataBinding {

    /**
     * These inputs stay null until their setters run. mIsSelected and mPosition are boxed, so null
     * is a legal unset value.
     */
    @Bindable
    protected MyPageContentClickHolder mClickHolder;
    @Bindable
    protected MyPageContentViewData mData;
    @Bindable
    protected Boolean mIsSelected;
    @Bindable
    protected Integer mPosition;

    @NonNull
    public final AppCompatImageView badge01;

    @NonNull
    public final AppCompatImageView badge02;

    @NonNull
    public final Space badgeSpace;

    @NonNull
    public final AppCompatImageView contentImageView;

    @NonNull
    public final AppCompatImageView contentTitleImageView;

    /**
     * The views must be passed in this order. Four of them share the AppCompatImageView type, so a
     * swap would compile and still bind the wrong image.
     */
    protected MypageEditViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView badge01, AppCompatImageView badge02, Space badgeSpace,
        AppCompatImageView contentImageView, AppCompatImageView contentTitleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge01 = badge01;
        this.badge02 = badge02;
        this.badgeSpace = badgeSpace;
        this.contentImageView = contentImageView;
        this.contentTitleImageView = contentTitleImageView;
    }

    @NonNull
    public static MypageEditViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component before delegating to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MypageEditViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.mypage_edit_viewholder under the given parent and returns the binding
        // created for it.
        return ViewDataBinding.<MypageEditViewholderBinding>inflateInternal(inflater, R.layout.mypage_edit_viewholder, root, attachToRoot, component);
    }

    @NonNull
    public static MypageEditViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MypageEditViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the item root has no layout params until it is added to a
        // container.
        return ViewDataBinding.<MypageEditViewholderBinding>inflateInternal(inflater, R.layout.mypage_edit_viewholder, null, false, component);
    }

    public static MypageEditViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageEditViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already come from mypage_edit_viewholder, because the result is cast to
        // this type.
        return (MypageEditViewholderBinding)bind(component, view, R.layout.mypage_edit_viewholder);
    }

    /**
     * Implementations store the holder. It is read when the root is clicked, not during view
     * updates.
     */
    public abstract void setClickHolder(@Nullable MyPageContentClickHolder clickHolder);
    @Nullable
    public MyPageContentViewData getData() {
        return mData;
    }
    /**
     * Implementations use the data for the badges, badge spacing and background colour.
     */
    public abstract void setData(@Nullable MyPageContentViewData data);
    @Nullable
    public MyPageContentClickHolder getClickHolder() {
        return mClickHolder;
    }
    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }
    /**
     * Null is accepted and is later treated as false when unboxed.
     */
    public abstract void setIsSelected(@Nullable Boolean isSelected);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    /**
     * Stored only so a click can pass the position back with the data.
     */
    public abstract void setPosition(@Nullable Integer position);
}
