/*
 * Declares the typed views of my_purchased_edit_fragment and the static factories for them. Each
 * inflate and bind overload ends in ViewDataBinding with the layout id
 * R.layout.my_purchased_edit_fragment, and the library supplies the concrete subclass that assigns
 * the three fields. Overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the my_purchased_edit_fragment layout. The views are fixed at construction; the screen binds nothing to them.
 */
public abstract class MyPurchasedEditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeImageButton;
    @NonNull
    public final RecyclerView editRecyclerView;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Views arrive already resolved from the subclass, in the order close button, recycler view,
     * title. _localFieldCount goes to the base class unchanged.
     */
    protected MyPurchasedEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton closeImageButton
        , RecyclerView editRecyclerView
        , AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageButton = closeImageButton;
        this.editRecyclerView = editRecyclerView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static MyPurchasedEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload, so the layout is inflated without a parent and
        // stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPurchasedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyPurchasedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class from the layout id; the type argument only casts
        // the result.
        return ViewDataBinding.<MyPurchasedEditFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_edit_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MyPurchasedEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root's own layout_ attributes
        // are not applied as layout params.
        return ViewDataBinding.<MyPurchasedEditFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_edit_fragment, null, false, component);
    }

    public static MyPurchasedEditFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPurchasedEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind takes the component first, then the view and layout id, and
        // its result is cast to this type.
        return (MyPurchasedEditFragmentBinding)bind(component, view, R.layout.my_purchased_edit_fragment);
    }
}
