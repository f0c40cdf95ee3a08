/*
 * Declares the binding type for the schedule fragment layout. It exposes the loading view, no-data
 * text, swipe-refresh layout, recycler view and sub-tab filter container as public final fields.
 * It keeps a view model reference that subclasses set through setVm, and offers static factories
 * for R.layout.main_schedule_fragment. Each factory overload ends in inflateInternal or the
 * library bind with that layout id, filling in DataBindingUtil's default component when none is
 * passed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MainScheduleFragmentBinding extends ViewDataBinding {

    /**
     * Model last passed to the subclass's setVm; getVm returns it, and it is null until set.
     */
    protected com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel mVm;

    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView loadingViewLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noDataTextView;
    @NonNull
    public final androidx.widget.WebtoonSwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.ScrollHelperRecyclerView scheduleRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subTabFilterContainsLayout;

    /**
     * Each view is stored by position, so the subclass must pass the views in exactly this
     * sequence.
     */
    protected MainScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView loadingViewLayout
        , androidx.appcompat.widget.AppCompatTextView noDataTextView
        , androidx.widget.WebtoonSwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.ScrollHelperRecyclerView scheduleRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout subTabFilterContainsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingViewLayout = loadingViewLayout;
        this.noDataTextView = noDataTextView;
        this.refreshLayout = refreshLayout;
        this.scheduleRecyclerView = scheduleRecyclerView;
        this.subTabFilterContainsLayout = subTabFilterContainsLayout;
    }

    /**
     * Abstract so that the subclass decides whether a new model marks bindings dirty.
     */
    public abstract void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel vm);

    @Nullable
    public com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates with no parent, adding the default component.
     */
    @NonNull
    public static MainScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    /**
     * The parent supplies layout params, and attachToRoot decides whether the root is added to it.
     */
    @NonNull
    public static MainScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(
            inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    @NonNull
    @Deprecated
    public static MainScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(
            inflater, R.layout.main_schedule_fragment, root, attachToRoot, component
        )
        ;
    }

    /**
     * With a null parent and no attach, the caller adds the returned root view.
     */
    @NonNull
    @Deprecated
    public static MainScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(
            inflater, R.layout.main_schedule_fragment, null, false, component
        )
        ;
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static MainScheduleFragmentBinding bind(@NonNull View view) {
        return bind(
            view, androidx.databinding.DataBindingUtil.getDefaultComponent()
        )
        ;
    }

    /**
     * The cast assumes the library returns this layout's binding type for the given layout id.
     */
    @Deprecated
    public static MainScheduleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainScheduleFragmentBinding) bind(
            component, view, R.layout.main_schedule_fragment
        )
        ;
    }

}
