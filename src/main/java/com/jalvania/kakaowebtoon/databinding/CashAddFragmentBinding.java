/*
 * Holds typed references to the nine views of the cash add screen layout. Static factories either
 * inflate that layout or attach to a view that is already inflated. The factories without a
 * component argument pass the default binding component from DataBindingUtil to the deprecated
 * variants, which hand the layout id to the ViewDataBinding base class to build the binding. The
 * class is abstract, so the base class factory returns a subclass that supplies the views through
 * the protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

/**
 * No bindable variables are declared here, so code using this binding only reads the public view
 * fields.
 */
public abstract class CashAddFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeImageButton;

    @NonNull
    public final FrameLayout consumeLoadingLayout;

    @NonNull
    public final ConstraintLayout contentContainerLayout;

    @NonNull
    public final AppCompatTextView loginBtnTextView;

    @NonNull
    public final Group loginGroup;

    @NonNull
    public final AppCompatTextView loginInfoTextView;

    @NonNull
    public final View statusBarLayer;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final RecyclerView CashAddRecyclerView;


    /**
     * Parameters come in a different order from the field declarations, with the recycler view
     * first. A subclass must pass its views in this parameter order, and the local field count
     * goes straight to the base class.
     */
    protected CashAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView CashAddRecyclerView
        , @NonNull androidx.appcompat.widget.AppCompatImageButton closeImageButton
        , @NonNull android.widget.FrameLayout consumeLoadingLayout
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentContainerLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView loginBtnTextView
        , @NonNull androidx.constraintlayout.widget.Group loginGroup
        , @NonNull androidx.appcompat.widget.AppCompatTextView loginInfoTextView
        , @NonNull android.view.View statusBarLayer
        , @NonNull androidx.appcompat.widget.AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CashAddRecyclerView = CashAddRecyclerView;
        this.closeImageButton = closeImageButton;
        this.consumeLoadingLayout = consumeLoadingLayout;
        this.contentContainerLayout = contentContainerLayout;
        this.loginBtnTextView = loginBtnTextView;
        this.loginGroup = loginGroup;
        this.loginInfoTextView = loginInfoTextView;
        this.statusBarLayer = statusBarLayer;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static CashAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through to inflation unchanged: root supplies the
        // parent context and attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CashAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CashAddFragmentBinding>inflateInternal(inflater, R.layout.cash_add_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CashAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller adds the returned root
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CashAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CashAddFragmentBinding>inflateInternal(inflater, R.layout.cash_add_fragment, null, false, component);
    }

    public static CashAddFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the cash add fragment layout instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CashAddFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CashAddFragmentBinding)bind(component, view, R.layout.cash_add_fragment);
    }
}
