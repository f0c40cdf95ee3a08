/*
 * Declares the view references and factory methods for the main recommend item layout. The
 * protected constructor receives all nineteen views from the concrete subclass. Three of them
 * (leftOutlineView, recommendContainerLayout, rightOutlineView) are @Nullable, and
 * MainRecommendItemViewHolderBindingImpl passes null for each. The two binding variables, position
 * and data, are held in mPosition and mData; they are written through the abstract setters and
 * read back through the getters. Every inflate and bind overload ends at inflateInternal or bind
 * for R.layout.main_recommend_item_view_holder. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.BgRectangleView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView;
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData;

public abstract class MainRecommendItemViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final Barrier badgeBarrier;
    /**
     * The subclass sets this container's visibility from data.isBadgeVisible() during
     * executeBindings.
     */
    @NonNull
    public final FrameLayout badgeLayout;
    @NonNull
    public final BadgeListView badgeListView;
    @NonNull
    public final FitWidthImageView bgImageView;
    @NonNull
    public final View bgMaskView;
    @NonNull
    public final SideBySideView characterView;
    @NonNull
    public final Guideline containerMarginStart;
    @NonNull
    public final FitWidthImageView decoImageView;
    @NonNull
    public final AppCompatTextView descTextView;
    @NonNull
    public final Guideline imageTopGuideline;
    @NonNull
    public final BgRectangleView leftBgView;
    /**
     * May be null, and MainRecommendItemViewHolderBindingImpl supplies null, so check it before
     * use.
     */
    @Nullable
    public final View leftOutlineView;
    @NonNull
    public final ShaderMovieView promotionVideoView;
    /**
     * Null in MainRecommendItemViewHolderBindingImpl, which keeps its ScrollableConstraintLayout
     * root in a private field instead.
     */
    @Nullable
    public final ScrollableConstraintLayout recommendContainerLayout;
    @NonNull
    public final BgRectangleView rightBgView;
    /**
     * Null in MainRecommendItemViewHolderBindingImpl, like leftOutlineView.
     */
    @Nullable
    public final View rightOutlineView;
    @NonNull
    public final AppCompatImageView soundButton;
    @NonNull
    public final Guideline titleEndGuideline;
    @NonNull
    public final AppCompatImageView titleImageView;
    /**
     * Stored by setPosition; no binding expression in MainRecommendItemViewHolderBindingImpl reads
     * it.
     */
    protected Integer mPosition;
    /**
     * Source for the two badge visibility bindings. When it is null, the subclass leaves both
     * flags at false.
     */
    protected MainRecommendViewData.RecommendData mData;

    /**
     * The argument order here fixes the order in which the subclass must cast its bindings array.
     */
    protected MainRecommendItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier badgeBarrier, FrameLayout badgeLayout, BadgeListView badgeListView,
        FitWidthImageView bgImageView, View bgMaskView, SideBySideView characterView,
        Guideline containerMarginStart, FitWidthImageView decoImageView,
        AppCompatTextView descTextView, Guideline imageTopGuideline, BgRectangleView leftBgView,
        View leftOutlineView, ShaderMovieView promotionVideoView,
        ScrollableConstraintLayout recommendContainerLayout, BgRectangleView rightBgView,
        View rightOutlineView, AppCompatImageView soundButton, Guideline titleEndGuideline,
        AppCompatImageView titleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeBarrier = badgeBarrier;
        this.badgeLayout = badgeLayout;
        this.badgeListView = badgeListView;
        this.bgImageView = bgImageView;
        this.bgMaskView = bgMaskView;
        this.characterView = characterView;
        this.containerMarginStart = containerMarginStart;
        this.decoImageView = decoImageView;
        this.descTextView = descTextView;
        this.imageTopGuideline = imageTopGuideline;
        this.leftBgView = leftBgView;
        this.leftOutlineView = leftOutlineView;
        this.promotionVideoView = promotionVideoView;
        this.recommendContainerLayout = recommendContainerLayout;
        this.rightBgView = rightBgView;
        this.rightOutlineView = rightOutlineView;
        this.soundButton = soundButton;
        this.titleEndGuideline = titleEndGuideline;
        this.titleImageView = titleImageView;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * The subclass implementation marks data dirty and requests a rebind, so a new value reaches
     * the views on the next executeBindings.
     */
    public abstract void setData(@Nullable MainRecommendViewData.RecommendData data);

    @Nullable
    public MainRecommendViewData.RecommendData getData() {
        return mData;
    }

    @NonNull
    public static MainRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainRecommendItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainRecommendItemViewHolderBinding>inflateInternal(inflater, R.layout.main_recommend_item_view_holder, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller attaches the returned root
        // view.
        return ViewDataBinding.<MainRecommendItemViewHolderBinding>inflateInternal(inflater, R.layout.main_recommend_item_view_holder, null, false, component);
    }
    @Deprecated
    public static MainRecommendItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning a binding generated for this layout id.
        return (MainRecommendItemViewHolderBinding)bind(component, view, R.layout.main_recommend_item_view_holder);
    }
}
