/*
 * Abstract binding for the schedule ad item layout, exposing a MainScheduleViewData slot with its
 * getter and a set of static factories. Every inflate overload ends in inflateInternal with the
 * item layout id. Both bind overloads resolve the binding against that same layout, so callers get
 * a concrete subclass instance typed as this class.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData;

public abstract class MainScheduleGlobalAdItemViewHolderBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setData. getData returns it as is, and it is null until set.
     */
    protected MainScheduleViewData mData;

    protected MainScheduleGlobalAdItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable MainScheduleViewData data);

    @Nullable
    public MainScheduleViewData getData() {
        return mData;
    }

    @NonNull
    public static MainScheduleGlobalAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainScheduleGlobalAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // For example, inflate(inflater) goes through inflate(inflater, component) and then
        // inflate(inflater, null, false, component), so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleGlobalAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MainScheduleGlobalAdItemViewHolderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // This is the single inflation point for all overloads, and the layout id here fixes which
        // binding type comes back.
        return ViewDataBinding.<MainScheduleGlobalAdItemViewHolderBinding>inflateInternal(
            inflater, R.layout.main_schedule_global_ad_item_view_holder,
            root, attachToRoot, component);
    }
    public static MainScheduleGlobalAdItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleGlobalAdItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the ad item layout for the returned binding to have this
        // type.
        return (MainScheduleGlobalAdItemViewHolderBinding)bind(component, view, R.layout.main_schedule_global_ad_item_view_holder);
    }

}
