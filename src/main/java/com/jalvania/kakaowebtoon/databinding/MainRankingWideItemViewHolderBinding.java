/*
 * Declares the binding type for the wide ranking item layout main_ranking_wide_item_view_holder.
 * Its static inflate and bind overloads create a binding or attach one to an existing view. The
 * protected constructor takes fourteen view references from a subclass and stores each in a public
 * final field. The data variable, a RankingData, lives in mData, and setData is left abstract.
 * Callers reach the video view, sound button, text views, guidelines and images through these
 * fields.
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

public abstract class MainRankingWideItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public static MainRankingWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainRankingWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<MainRankingWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_ranking_wide_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainRankingWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainRankingWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<MainRankingWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_ranking_wide_item_view_holder, null, false, component);
    }
    public static MainRankingWideItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainRankingWideItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the cast assumes it was inflated from
        // main_ranking_wide_item_view_holder.
        return (MainRankingWideItemViewHolderBinding)bind(component, view, R.layout.main_ranking_wide_item_view_holder);
    }
    /**
     * Views are assigned to fields by parameter position, and several parameters share a type:
     * three AppCompatTextView and two Guideline. Passing, say, guideLine and titleEndGuideline in
     * swapped order would compile and bind each field to the other view.
     */
    protected MainRankingWideItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView
        , com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView
        , com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView
        , com.obnevik.kakaowebtoon.customview.widget.SideBySideView characterView
        , androidx.appcompat.widget.AppCompatTextView descriptionTextView
        , android.view.View gradientView
        , androidx.constraintlayout.widget.Guideline guideLine
        , androidx.appcompat.widget.AppCompatTextView promotionVideoDescription
        , androidx.appcompat.widget.AppCompatTextView promotionVideoTitle
        , com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView promotionVideoView
        , com.obnevik.kakaowebtoon.customview.widget.RankingTextView rankTextView
        , androidx.appcompat.widget.AppCompatImageButton soundImageButton
        , androidx.constraintlayout.widget.Guideline titleEndGuideline
        , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeView = adultBadgeView;
        this.backgroundImageView = backgroundImageView;
        this.badgeListView = badgeListView;
        this.characterView = characterView;
        this.descriptionTextView = descriptionTextView;
        this.gradientView = gradientView;
        this.guideLine = guideLine;
        this.promotionVideoDescription = promotionVideoDescription;
        this.promotionVideoTitle = promotionVideoTitle;
        this.promotionVideoView = promotionVideoView;
        this.rankTextView = rankTextView;
        this.soundImageButton = soundImageButton;
        this.titleEndGuideline = titleEndGuideline;
        this.titleImageView = titleImageView;
    }
    @Bindable
    protected MainRankingViewData.RankingData mData;

    /**
     * The implementation decides whether a new value marks views dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable MainRankingViewData.RankingData Data);

    @Nullable
    public MainRankingViewData.RankingData getData() {
        return mData;
    }
    /**
     * Each view field is set once in the constructor and holds the view the subclass passed in
     * that position.
     */
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.SideBySideView characterView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionTextView;
    @NonNull
    public final android.view.View gradientView;
    /**
     * Guideline views draw nothing and only position the constraint views attached to them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView promotionVideoDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView promotionVideoTitle;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView promotionVideoView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.RankingTextView rankTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton soundImageButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline titleEndGuideline;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView;
}
