/*
 * Declares the binding type for the global ad item layout, with one bindable field holding the
 * whole MainScheduleWebtoonViewData. Static inflate and bind methods create an instance from the
 * layout resource or attach one to an existing view; the concrete subclass supplies setData. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

public abstract class MainScheduleWebtoonGlobalAdItemViewHolderBinding extends ViewDataBinding {
    @Bindable
    protected MainScheduleWebtoonViewData mData;

    /**
     * Passes _localFieldCount on to ViewDataBinding. The layout has no child view fields, so no
     * views are taken here.
     */
    protected MainScheduleWebtoonGlobalAdItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so the concrete class can decide what else happens when the data changes.
     */
    public abstract void setData(@Nullable MainScheduleWebtoonViewData data);

    @Nullable
    public MainScheduleWebtoonViewData getData() {
        return mData;
    }

    @NonNull
    public static MainScheduleWebtoonGlobalAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so code that sets none gets null here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonGlobalAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource with the given parent and attach flag, as
        // LayoutInflater does, and returns the binding for the new root.
        return ViewDataBinding.<MainScheduleWebtoonGlobalAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_global_ad_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainScheduleWebtoonGlobalAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonGlobalAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false means the root's layout_ attributes
        // are not resolved against any container. The caller must add the view and set its layout
        // params.
        return ViewDataBinding.<MainScheduleWebtoonGlobalAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_global_ad_item_view_holder, null, false, component);
    }
    public static MainScheduleWebtoonGlobalAdItemViewHolderBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, for example one taken from a
        // recycled item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleWebtoonGlobalAdItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from main_schedule_webtoon_global_ad_item_view_holder.
        // The layout ID is passed so the lookup resolves to this binding type.
        return (MainScheduleWebtoonGlobalAdItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_global_ad_item_view_holder);
    }
}
