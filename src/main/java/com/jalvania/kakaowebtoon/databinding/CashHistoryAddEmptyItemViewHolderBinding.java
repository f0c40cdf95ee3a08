/*
 * Gives typed access to the cash_history_add_empty_item_view_holder layout, holding one bindable
 * CashHistoryAddEmptyViewData in mData and exposing no public view fields. Instances come from the
 * inflate overloads or from bind on a view already inflated from that layout, all of which go
 * through the Data Binding library. The data is stored through the abstract setData and read back
 * by getData.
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
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd.CashHistoryAddEmptyViewData;

public abstract class CashHistoryAddEmptyItemViewHolderBinding extends ViewDataBinding {

    @Bindable
    protected CashHistoryAddEmptyViewData mData;

    protected CashHistoryAddEmptyItemViewHolderBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // No view references are passed in here, so the only views this binding touches are held
        // privately by its concrete form.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so storing the data and refreshing the views is left to the concrete binding.
     */
    public abstract void setData(@Nullable CashHistoryAddEmptyViewData data);

    @Nullable
    public CashHistoryAddEmptyViewData getData() {
        return mData;
    }

    @NonNull
    public static CashHistoryAddEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CashHistoryAddEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout params and the caller adds the
        // inflated view.
        return ViewDataBinding.<CashHistoryAddEmptyItemViewHolderBinding>inflateInternal(inflater,
                R.layout.cash_history_add_empty_item_view_holder, root, attachToRoot, component);
    }

    @NonNull
    public static CashHistoryAddEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CashHistoryAddEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the view is unattached and its root layout params are
        // not applied.
        return ViewDataBinding.<CashHistoryAddEmptyItemViewHolderBinding>inflateInternal(inflater,
                R.layout.cash_history_add_empty_item_view_holder, null, false, component);
    }

    public static CashHistoryAddEmptyItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CashHistoryAddEmptyItemViewHolderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from this layout, because the layout id decides which
        // binding is produced before the cast.
        return (CashHistoryAddEmptyItemViewHolderBinding) bind(component, view,
                R.layout.cash_history_add_empty_item_view_holder);
    }
}
