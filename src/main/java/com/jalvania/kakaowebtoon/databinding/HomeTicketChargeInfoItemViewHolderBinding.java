/*
 * Declares the view fields of the charge-info row and the static ways to get a binding for it.
 * inflate builds a new view tree from R.layout.home_ticket_charge_info_item_view_holder, while
 * bind wraps a tree already inflated from that layout. The shorter overloads supply
 * DataBindingUtil's default component and forward to the longer ones, which call ViewDataBinding
 * and cast the result to this type. The five fields are final and set once by the constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeTicketChargeInfoItemViewHolderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateTextView;

    @NonNull
    public final android.view.View lineView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ticketStateTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ticketTextView;

    /**
     * Views arrive in this order: cancel button, date, line, state, ticket text. The date, state
     * and ticket views share one type, so swapping two of them would compile and fill the wrong
     * fields.
     */
    protected HomeTicketChargeInfoItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , androidx.appcompat.widget.AppCompatTextView dateTextView
        , android.view.View lineView
        , androidx.appcompat.widget.AppCompatTextView ticketStateTextView
        , androidx.appcompat.widget.AppCompatTextView ticketTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.dateTextView = dateTextView;
        this.lineView = lineView;
        this.ticketStateTextView = ticketStateTextView;
        this.ticketTextView = ticketTextView;
    }
    @NonNull
    public static HomeTicketChargeInfoItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static HomeTicketChargeInfoItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTicketChargeInfoItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeTicketChargeInfoItemViewHolderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ticket_charge_info_item_view_holder, null, false, bindingComponent);
    }

    /**
     * With attachToRoot true the new tree is also added to root. With false, root only lends its
     * layout parameters to the inflated view.
     */
    @Deprecated
    @NonNull
    public static HomeTicketChargeInfoItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeTicketChargeInfoItemViewHolderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ticket_charge_info_item_view_holder, root, attachToRoot, component);
    }

    /**
     * view should be the root of a tree inflated from this layout.
     */
    public static HomeTicketChargeInfoItemViewHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTicketChargeInfoItemViewHolderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (HomeTicketChargeInfoItemViewHolderBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.home_ticket_charge_info_item_view_holder);
    }
}
