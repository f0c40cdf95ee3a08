/*
 * Declares the view fields and the bound ScheduleNovelData property of the novel video item
 * layout. It also offers static entry points that inflate that layout or attach to a view that is
 * already inflated. The constructor only stores the views it is given, setData is left abstract,
 * and getData returns whatever mData last held. Each inflate and bind overload leads into the
 * variant that takes a component, using the library's default component when none is given.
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

public abstract class MainScheduleNovelVideoItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView adultBadgeListView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView backgroundImageView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.SideBySideView characterView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView;
    /**
     * Set by the subclass's setData and read back by getData; it is null until data is set.
     */
    @Bindable
    protected com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData mData;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored in
     * declaration order, so a caller must pass them in that same order.
     */
    protected MainScheduleNovelVideoItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.layout.BadgeListView adultBadgeListView
        , com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView backgroundImageView
        , com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView
        , com.obnevik.kakaowebtoon.customview.widget.SideBySideView characterView
        , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeListView = adultBadgeListView;
        this.backgroundImageView = backgroundImageView;
        this.badgeListView = badgeListView;
        this.characterView = characterView;
        this.titleImageView = titleImageView;
    }
    /**
     * The implementation stores the value in mData and schedules a rebind.
     */
    public abstract void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData data);

    @Nullable
    public com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData getData() {
        return mData;
    }

    @NonNull
    public static MainScheduleNovelVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the overload that takes a component does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleNovelVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, and attachToRoot decides whether the inflated layout is added to it.
        return ViewDataBinding.<MainScheduleNovelVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_video_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainScheduleNovelVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleNovelVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<MainScheduleNovelVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_video_item_view_holder, null, false, component);
    }
    public static MainScheduleNovelVideoItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleNovelVideoItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind uses the layout id of main_schedule_novel_video_item_view_holder, and its
        // result is cast to this type.
        return (MainScheduleNovelVideoItemViewHolderBinding)bind(component, view, R.layout.main_schedule_novel_video_item_view_holder);
    }
}
