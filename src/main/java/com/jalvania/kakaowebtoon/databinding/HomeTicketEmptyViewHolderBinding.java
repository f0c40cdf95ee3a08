/*
 * Declares a binding for the empty-list layout R.layout.home_ticket_empty_view_holder that exposes
 * no views and offers only the static factories. The inflate overloads build a new tree and bind
 * wraps an existing one. The short forms add DataBindingUtil's default component before forwarding
 * to the deprecated long forms, which call ViewDataBinding and cast the result.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeTicketEmptyViewHolderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Takes no view arguments because this binding exposes no child views.
     */
    protected HomeTicketEmptyViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static HomeTicketEmptyViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTicketEmptyViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTicketEmptyViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeTicketEmptyViewHolderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ticket_empty_view_holder, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeTicketEmptyViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeTicketEmptyViewHolderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ticket_empty_view_holder, root, attachToRoot, component);
    }

    /**
     * view should be the root inflated from the empty layout.
     */
    public static HomeTicketEmptyViewHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTicketEmptyViewHolderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes ViewDataBinding returns a binding made for this layout.
        return (HomeTicketEmptyViewHolderBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.home_ticket_empty_view_holder);
    }
}
