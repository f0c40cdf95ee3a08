/*
 * Declares the binding type for the schedule "new" fragment layout: a loading view, a nested
 * company-info binding, a container, a swipe-refresh layout, a no-data frame and a recycler view,
 * plus a bindable view model. A concrete subclass finds these in the inflated layout and passes
 * them to the protected constructor, and it implements setVm. The static inflate and bind methods
 * create or attach a binding for R.layout.main_schedule_webtoon_new_fragment, with the default
 * component where none is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.MainLoadingView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonNewViewModel;

public abstract class MainScheduleWebtoonNewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MainLoadingView backgroundLoadingView;
    /**
     * The type is a binding rather than a view, so the included company-info layout is reached
     * through its own binding object and not as a single view.
     */
    @NonNull
    public final CompanyItemViewHolderBinding companyInfo;
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * A WebtoonSwipeRefreshLayout rather than the stock class, so pull-to-refresh goes through
     * that subclass.
     */
    @NonNull
    public final WebtoonSwipeRefreshLayout refreshLayout;
    /**
     * A FrameLayout rather than a single text view, so the no-data state can hold more than one
     * child.
     */
    @NonNull
    public final FrameLayout scheduleNewNoDataLayout;
    @NonNull
    public final ScrollHelperRecyclerView scheduleNewRecyclerView;
    /**
     * Set through the abstract setVm and read by getVm. It is null until a view model is set.
     */
    @Bindable
    protected MainScheduleWebtoonNewViewModel mVm;

    /**
     * The order of the parameters, including the companyInfo binding in second place, is what the
     * subclass must follow when it casts its mapped views.
     */
    protected MainScheduleWebtoonNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MainLoadingView backgroundLoadingView, CompanyItemViewHolderBinding companyInfo,
        ConstraintLayout containerLayout, WebtoonSwipeRefreshLayout refreshLayout,
        FrameLayout scheduleNewNoDataLayout, ScrollHelperRecyclerView scheduleNewRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLoadingView = backgroundLoadingView;
        this.companyInfo = companyInfo;
        this.containerLayout = containerLayout;
        this.refreshLayout = refreshLayout;
        this.scheduleNewNoDataLayout = scheduleNewNoDataLayout;
        this.scheduleNewRecyclerView = scheduleNewRecyclerView;
    }
    /**
     * Abstract so the concrete class decides whether setting the view model schedules a rebind.
     */
    public abstract void setVm(@Nullable MainScheduleWebtoonNewViewModel vm);

    @Nullable
    public MainScheduleWebtoonNewViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static MainScheduleWebtoonNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainScheduleWebtoonNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fragment layout under the given container. With attachToRoot false, as is
        // usual inside a fragment, the view is returned unattached and the fragment adds it
        // itself.
        return ViewDataBinding.<MainScheduleWebtoonNewFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_new_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MainScheduleWebtoonNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainScheduleWebtoonNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root's layout_ attributes are not resolved against any
        // container.
        return ViewDataBinding.<MainScheduleWebtoonNewFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_new_fragment, null, false, component);
    }

    public static MainScheduleWebtoonNewFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, for example in onViewCreated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainScheduleWebtoonNewFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for views inflated from main_schedule_webtoon_new_fragment. Passing
        // the layout ID lets the lookup resolve to this binding type.
        return (MainScheduleWebtoonNewFragmentBinding)bind(component, view, R.layout.main_schedule_webtoon_new_fragment);
    }
}
