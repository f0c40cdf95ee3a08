/*
 * Declares the binding type for the normal ranking item layout
 * main_ranking_normal_item_view_holder. Its static inflate and bind overloads create a binding or
 * attach one to an existing view. The protected constructor receives seven child views from a
 * subclass and keeps them in public final fields, so callers can reach them directly. The data
 * variable, a RankingData, is held in mData, and setData is left to the subclass, which decides
 * how a change reaches the views.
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
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData;

public abstract class MainRankingNormalItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public static MainRankingNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainRankingNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<MainRankingNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_ranking_normal_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainRankingNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainRankingNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<MainRankingNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_ranking_normal_item_view_holder, null, false, component);
    }
    public static MainRankingNormalItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainRankingNormalItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the cast assumes it came from
        // main_ranking_normal_item_view_holder.
        return (MainRankingNormalItemViewHolderBinding)bind(component, view, R.layout.main_ranking_normal_item_view_holder);
    }
    /**
     * Views are assigned to fields by parameter position, so a subclass must pass them in this
     * order. thumbnailImageView and titleImageView share a type, so swapping them would compile
     * and still bind the wrong views.
     */
    protected MainRankingNormalItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView
        , com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView
        , com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView
        , android.view.View gradientView
        , com.obnevik.kakaowebtoon.customview.widget.RankingTextView rankTextView
        , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView thumbnailImageView
        , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeView = adultBadgeView;
        this.backgroundImageView = backgroundImageView;
        this.badgeListView = badgeListView;
        this.gradientView = gradientView;
        this.rankTextView = rankTextView;
        this.thumbnailImageView = thumbnailImageView;
        this.titleImageView = titleImageView;
    }
    @Bindable
    protected MainRankingViewData.RankingData mData;

    /**
     * The implementation decides whether a new value marks the views dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable MainRankingViewData.RankingData Data);

    @Nullable
    public MainRankingViewData.RankingData getData() {
        return mData;
    }
    /**
     * Each view field is set once in the constructor and holds whatever view the subclass passed.
     */
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;
    /**
     * Typed as a plain View, so only the base View API is available through this field.
     */
    @NonNull
    public final android.view.View gradientView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.RankingTextView rankTextView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView thumbnailImageView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView;
}
