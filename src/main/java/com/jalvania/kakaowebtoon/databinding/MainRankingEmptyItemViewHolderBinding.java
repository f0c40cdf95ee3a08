/*
 * Declares the binding type for the empty ranking item layout. Its static inflate and bind
 * overloads create a binding for main_ranking_empty_item_view_holder or attach one to an existing
 * view. The class holds the single data variable, which a subclass sets through setData and
 * callers read back through getData. The overloads without a component delegate to the deprecated
 * ones, passing DataBindingUtil's default component.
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

public abstract class MainRankingEmptyItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public static MainRankingEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainRankingEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<MainRankingEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_ranking_empty_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainRankingEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainRankingEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<MainRankingEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_ranking_empty_item_view_holder, null, false, component);
    }
    public static MainRankingEmptyItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainRankingEmptyItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the cast assumes the view came from
        // main_ranking_empty_item_view_holder.
        return (MainRankingEmptyItemViewHolderBinding)bind(component, view, R.layout.main_ranking_empty_item_view_holder);
    }
    protected MainRankingEmptyItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected MainRankingViewData.RankingData mData;

    /**
     * Subclasses decide whether storing new data also schedules a rebind.
     */
    public abstract void setData(@Nullable MainRankingViewData.RankingData Data);

    @Nullable
    public MainRankingViewData.RankingData getData() {
        return mData;
    }
}
