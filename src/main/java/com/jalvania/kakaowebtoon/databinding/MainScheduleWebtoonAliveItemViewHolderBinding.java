/*
 * Declares the view fields and two bound properties for the webtoon alive item layout: a
 * ScheduleWebtoonData and a position Integer. It also offers static ways to inflate that layout or
 * bind to an existing view. Subclasses must implement setData and setPosition, and the getters
 * only return the last stored values. Every inflate and bind overload ends in a variant that takes
 * a component, with the library's default component filled in when it is omitted.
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

public abstract class MainScheduleWebtoonAliveItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView adultBadgeListView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ScrollableAliveView aliveView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView backgroundImageView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView;
    /**
     * Both bound properties start as null and stay null until the subclass setter runs.
     */
    @Bindable
    protected com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData mData;
    /**
     * This is a boxed Integer, so null is a valid position.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * The views are stored in the given argument order, and the subclass must match that order
     * when casting from its bindings array.
     */
    protected MainScheduleWebtoonAliveItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.layout.BadgeListView adultBadgeListView
        , com.obnevik.kakaowebtoon.customview.widget.ScrollableAliveView aliveView
        , com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView backgroundImageView
        , com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView
        , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeListView = adultBadgeListView;
        this.aliveView = aliveView;
        this.backgroundImageView = backgroundImageView;
        this.badgeListView = badgeListView;
        this.titleImageView = titleImageView;
    }
    public abstract void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData data);
    /**
     * The shown implementation only stores the value and marks nothing dirty.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData getData() {
        return mData;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static MainScheduleWebtoonAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<MainScheduleWebtoonAliveItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_alive_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainScheduleWebtoonAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root has no parent layout parameters until it is
        // added.
        return ViewDataBinding.<MainScheduleWebtoonAliveItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_alive_item_view_holder, null, false, component);
    }
    public static MainScheduleWebtoonAliveItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleWebtoonAliveItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for the view, and its result is
        // cast to this type.
        return (MainScheduleWebtoonAliveItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_alive_item_view_holder);
    }
}
