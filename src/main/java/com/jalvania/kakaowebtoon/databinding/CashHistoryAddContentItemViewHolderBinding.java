/*
 * Declares the views and bindable variables of the cash history add content row: six views, the
 * row's content data, and two nullable Boolean flags for first and last position. Getters return
 * whatever the subclass setters last stored in the protected fields. The setters are abstract, so
 * the subclass decides how a change is recorded and applied. Static factories inflate the row
 * layout or bind to an existing view, and the variants without a component pass the default
 * binding component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData;

public abstract class CashHistoryAddContentItemViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView cash;

    @NonNull
    public final AppCompatTextView cashMessage;

    @NonNull
    public final AppCompatTextView cashState;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView giftType;

    protected CashHistoryAddContentViewData mData;
    /**
     * Boxed Booleans start as null, so a reader must handle null as well as true and false.
     */
    protected Boolean mIsFirst;
    protected Boolean mIsLast;


    /**
     * Views arrive in the same order as the field declarations and are stored unchanged; the local
     * field count goes to the base class.
     */
    protected CashHistoryAddContentItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView cash
        , @NonNull androidx.appcompat.widget.AppCompatTextView cashMessage
        , @NonNull androidx.appcompat.widget.AppCompatTextView cashState
        , @NonNull androidx.appcompat.widget.AppCompatTextView date
        , @NonNull android.view.View dividerView
        , @NonNull androidx.appcompat.widget.AppCompatTextView giftType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cash = cash;
        this.cashMessage = cashMessage;
        this.cashState = cashState;
        this.date = date;
        this.dividerView = dividerView;
        this.giftType = giftType;
    }
    /**
     * getData sees a new value only if the implementation stores it in mData; the same holds for
     * the two flag setters and their fields.
     */
    public abstract void setData(@Nullable CashHistoryAddContentViewData Data);
    @Nullable
    public CashHistoryAddContentViewData getData() {
        return mData;
    }

    public abstract void setIsFirst(@Nullable Boolean IsFirst);
    @Nullable
    public Boolean getIsFirst() {
        return mIsFirst;
    }

    public abstract void setIsLast(@Nullable Boolean IsLast);
    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }

    @NonNull
    public static CashHistoryAddContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go unchanged to inflation, where attachToRoot decides whether the
        // row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CashHistoryAddContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CashHistoryAddContentItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_add_content_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static CashHistoryAddContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CashHistoryAddContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CashHistoryAddContentItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_add_content_item_view_holder, null, false, component);
    }

    public static CashHistoryAddContentItemViewHolderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this row layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CashHistoryAddContentItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CashHistoryAddContentItemViewHolderBinding)bind(component, view, R.layout.cash_history_add_content_item_view_holder);
    }
}
