/*
 * Declares the binding type for the long-image schedule item: six view fields and two bindable
 * properties, a position and one ScheduleWebtoonData entry. The concrete subclass pulls the views
 * out of the inflated layout and passes them to the protected constructor, then provides
 * setPosition and setData. The static inflate and bind methods create or attach a binding for
 * main_schedule_webtoon_long_image_item_view_holder. The overloads without a component use
 * DataBindingUtil's default component.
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
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.FlipView;
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

public abstract class MainScheduleWebtoonLongImageItemViewHolderBinding extends ViewDataBinding {
    /**
     * The view fields are final and are set once in the constructor, so they refer to the same
     * views for the binding's whole life.
     */
    @NonNull
    public final BadgeListView adultBadgeListView;
    @NonNull
    public final StaggeredScrollableImageView backgroundImageView;
    @NonNull
    public final BadgeListView badgeListView;
    @NonNull
    public final FlipView flipView;
    @NonNull
    public final FitWidthImageView thumbnailImageView;
    @NonNull
    public final FitWidthImageView titleImageView;
    /**
     * Boxed Integer, so a position can be left unset as null.
     */
    @Bindable
    protected Integer mPosition;
    /**
     * Holds a single nested ScheduleWebtoonData entry rather than the whole
     * MainScheduleWebtoonViewData that the ad item binding holds.
     */
    @Bindable
    protected MainScheduleWebtoonViewData.ScheduleWebtoonData mData;

    /**
     * The order of the view parameters is the contract with the subclass, which must cast each
     * bindings slot into the matching position.
     */
    protected MainScheduleWebtoonLongImageItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BadgeListView adultBadgeListView, StaggeredScrollableImageView backgroundImageView,
        BadgeListView badgeListView, FlipView flipView, FitWidthImageView thumbnailImageView,
        FitWidthImageView titleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeListView = adultBadgeListView;
        this.backgroundImageView = backgroundImageView;
        this.badgeListView = badgeListView;
        this.flipView = flipView;
        this.thumbnailImageView = thumbnailImageView;
        this.titleImageView = titleImageView;
    }
    /**
     * Abstract so the concrete class decides whether a position change triggers a rebind.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Implementations are expected to store the value so that getData returns it.
     */
    public abstract void setData(@Nullable MainScheduleWebtoonViewData.ScheduleWebtoonData data);

    @Nullable
    public MainScheduleWebtoonViewData.ScheduleWebtoonData getData() {
        return mData;
    }

    @NonNull
    public static MainScheduleWebtoonLongImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonLongImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item layout under the given parent, attaching it only if
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<MainScheduleWebtoonLongImageItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_long_image_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainScheduleWebtoonLongImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonLongImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not resolved, so a list adapter
        // usually prefers the parent-taking overload.
        return ViewDataBinding.<MainScheduleWebtoonLongImageItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_long_image_item_view_holder, null, false, component);
    }
    public static MainScheduleWebtoonLongImageItemViewHolderBinding bind(@NonNull View view) {
        // Attaches to an item view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleWebtoonLongImageItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid for views inflated from
        // main_schedule_webtoon_long_image_item_view_holder.
        return (MainScheduleWebtoonLongImageItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_long_image_item_view_holder);
    }
}
