/*
 * Abstract binding for the new-schedule fragment layout, holding final references to its six bound
 * views and a MainScheduleNewViewModel slot. One of those references is the binding of the
 * included company info layout. A subclass supplies the views through the protected constructor
 * and implements setVm. The static inflate overloads all converge on inflateInternal with the
 * fragment layout id, and the bind overloads resolve an existing view against that same layout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewModel;

public abstract class MainScheduleNewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding companyInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView loadingViewLayout;
    @NonNull
    public final androidx.widget.WebtoonSwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout scheduleNewNoDataLayout;
    @NonNull
    public final androidx.recyclerview.widget.ScrollHelperRecyclerView scheduleNewRecyclerView;

    /**
     * Set through the subclass's setVm. getVm returns it unchanged, and it is null until set.
     */
    protected MainScheduleNewViewModel mVm;

    protected MainScheduleNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding companyInfo
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView loadingViewLayout
        , androidx.widget.WebtoonSwipeRefreshLayout refreshLayout
        , android.widget.FrameLayout scheduleNewNoDataLayout
        , androidx.recyclerview.widget.ScrollHelperRecyclerView scheduleNewRecyclerView
        ) {
        // The base constructor takes the binding component, the root and the count of observed
        // local fields before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.companyInfo = companyInfo;
        this.containerLayout = containerLayout;
        this.loadingViewLayout = loadingViewLayout;
        this.refreshLayout = refreshLayout;
        this.scheduleNewNoDataLayout = scheduleNewNoDataLayout;
        this.scheduleNewRecyclerView = scheduleNewRecyclerView;
    }
    /**
     * Implemented by the subclass, which decides whether setting the model schedules a rebind.
     */
    public abstract void setVm(@Nullable MainScheduleNewViewModel vm);

    @Nullable
    public MainScheduleNewViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static MainScheduleNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainScheduleNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MainScheduleNewFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // Every overload reaches this call, so the layout id here decides which binding type is
        // produced.
        return ViewDataBinding.<MainScheduleNewFragmentBinding>inflateInternal(
            inflater, R.layout.main_schedule_new_fragment,
            root, attachToRoot, component);
    }
    public static MainScheduleNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the fragment layout for the library to return this binding
        // type.
        return (MainScheduleNewFragmentBinding)bind(component, view, R.layout.main_schedule_new_fragment);
    }

}
