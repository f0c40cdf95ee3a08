/*
 * Declares the binding type for the completed-schedule fragment layout. It exposes the fragment's
 * views as public final fields and keeps a view model reference that subclasses set through setVm.
 * It also offers static factories that inflate R.layout.main_schedule_complete_fragment or bind to
 * an existing view. All factory overloads lead to inflateInternal or the library bind with that
 * layout id, using DataBindingUtil's default component when none is passed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MainScheduleCompleteFragmentBinding extends ViewDataBinding {

    /**
     * View model stored by the subclass's setVm and returned by getVm; it is null until set.
     */
    protected com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel mVm;

    /**
     * Binding of the included company info layout, not a plain view.
     */
    @NonNull
    public final com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding companyInfo;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView loadingViewLayout;
    @NonNull
    public final androidx.widget.WebtoonSwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout scheduleCompleteNoDataLayout;
    @NonNull
    public final androidx.recyclerview.widget.ScrollHelperRecyclerView scheduleCompleteRecyclerView;

    /**
     * Fields are assigned by position, so the subclass must pass the views in exactly this
     * sequence.
     */
    protected MainScheduleCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding companyInfo
        , com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView loadingViewLayout
        , androidx.widget.WebtoonSwipeRefreshLayout refreshLayout
        , android.widget.FrameLayout scheduleCompleteNoDataLayout
        , androidx.recyclerview.widget.ScrollHelperRecyclerView scheduleCompleteRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyInfo = companyInfo;
        this.loadingViewLayout = loadingViewLayout;
        this.refreshLayout = refreshLayout;
        this.scheduleCompleteNoDataLayout = scheduleCompleteNoDataLayout;
        this.scheduleCompleteRecyclerView = scheduleCompleteRecyclerView;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model schedules a rebind.
     */
    public abstract void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel vm);

    @Nullable
    public com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static MainScheduleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    /**
     * The parent supplies layout params, and attachToRoot decides whether the root is added to it.
     */
    @NonNull
    public static MainScheduleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(
            inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    @NonNull
    @Deprecated
    public static MainScheduleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(
            inflater, R.layout.main_schedule_complete_fragment, root, attachToRoot, component
        )
        ;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    @Deprecated
    public static MainScheduleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(
            inflater, R.layout.main_schedule_complete_fragment, null, false, component
        )
        ;
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static MainScheduleCompleteFragmentBinding bind(@NonNull View view) {
        return bind(
            view, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    @Deprecated
    public static MainScheduleCompleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainScheduleCompleteFragmentBinding) bind(
            component, view, R.layout.main_schedule_complete_fragment
        )
        ;
    }

}
