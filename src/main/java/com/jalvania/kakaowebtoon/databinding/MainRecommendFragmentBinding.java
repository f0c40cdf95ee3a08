/*
 * Declares the view references and factory methods for the main recommend fragment layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.main_recommend_fragment. The concrete MainRecommendFragmentBindingImpl fills the final
 * view fields through the protected constructor. The vm view model is kept in mVm. setVm is left
 * to the subclass, and getVm returns whatever value was last stored, or null before any call.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.main.recommend.TickerButton;
import com.obnevik.kakaowebtoon.customview.widget.CoverImageView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewModel;

public abstract class MainRecommendFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CoverImageView bottomForTabletImageView;
    @NonNull
    public final CoverImageView bottomImageView;
    @NonNull
    public final CoverImageView centerImageView;
    @NonNull
    public final ConstraintLayout loadingContainer;
    @NonNull
    public final ScrollHelperRecyclerView recommendRecyclerView;
    @NonNull
    public final TickerButton recommendTickerButton;
    @NonNull
    public final ConstraintLayout recommendTickerLayout;
    @NonNull
    public final CoverImageView topImageView;
    /**
     * Written only through setVm in the subclass and null until then.
     */
    protected MainRecommendViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and
     * MainRecommendFragmentBindingImpl passes 0.
     */
    protected MainRecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoverImageView bottomForTabletImageView, CoverImageView bottomImageView,
        CoverImageView centerImageView, ConstraintLayout loadingContainer,
        ScrollHelperRecyclerView recommendRecyclerView, TickerButton recommendTickerButton,
        ConstraintLayout recommendTickerLayout, CoverImageView topImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomForTabletImageView = bottomForTabletImageView;
        this.bottomImageView = bottomImageView;
        this.centerImageView = centerImageView;
        this.loadingContainer = loadingContainer;
        this.recommendRecyclerView = recommendRecyclerView;
        this.recommendTickerButton = recommendTickerButton;
        this.recommendTickerLayout = recommendTickerLayout;
        this.topImageView = topImageView;
    }

    public abstract void setVm(@Nullable MainRecommendViewModel vm);

    @Nullable
    public MainRecommendViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static MainRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the view to a
        // parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainRecommendFragmentBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflation path ends here, which ties this binding to
        // R.layout.main_recommend_fragment.
        return ViewDataBinding.<MainRecommendFragmentBinding>inflateInternal(inflater, R.layout.main_recommend_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainRecommendFragmentBinding>inflateInternal(inflater, R.layout.main_recommend_fragment, null, false, component);
    }
    @Deprecated
    public static MainRecommendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning a binding generated for this layout id.
        return (MainRecommendFragmentBinding)bind(component, view, R.layout.main_recommend_fragment);
    }
}
