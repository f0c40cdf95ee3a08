/*
 * Binding for R.layout.home_ticket_fragment. It exposes one view, the RecyclerView
 * homeTicketRecyclerView, as a final field. The static inflate overloads create a new tree from
 * that layout, and bind wraps a tree already inflated from it. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which cast
 * ViewDataBinding's result to this type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeTicketFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeTicketRecyclerView;

    /**
     * The subclass passes the RecyclerView it found, and the field is never reassigned.
     */
    protected HomeTicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView homeTicketRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeTicketRecyclerView = homeTicketRecyclerView;
    }
    @NonNull
    public static HomeTicketFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root. With false, root only lends its layout
        // parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTicketFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTicketFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeTicketFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ticket_fragment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeTicketFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeTicketFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ticket_fragment, root, attachToRoot, component);
    }

    public static HomeTicketFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTicketFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind, so view should come from this layout.
        return (HomeTicketFragmentBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.home_ticket_fragment);
    }
}
