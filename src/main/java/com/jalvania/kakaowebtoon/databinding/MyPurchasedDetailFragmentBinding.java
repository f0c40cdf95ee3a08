/*
 * Holds the typed views of my_purchased_detail_fragment and the static entry points that create
 * them. Every inflate and bind overload resolves to ViewDataBinding with the layout id
 * R.layout.my_purchased_detail_fragment, and the library builds the concrete subclass that fills
 * these fields. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the my_purchased_detail_fragment layout. The views are fixed at construction; the screen binds nothing to them.
 */
public abstract class MyPurchasedDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeImageButton;
    @NonNull
    public final AppCompatTextView emptyTextView;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * the views it covers can be shown or hidden together.
     */
    @NonNull
    public final Group emptyViewGroup;
    @NonNull
    public final AppCompatTextView gotoWebtoonHomeTextView;
    @NonNull
    public final RecyclerView mainRecyclerView;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Subclasses resolve the views and pass them in this exact order. _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    protected MyPurchasedDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton closeImageButton
        , AppCompatTextView emptyTextView
        , Group emptyViewGroup
        , AppCompatTextView gotoWebtoonHomeTextView
        , RecyclerView mainRecyclerView
        , AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageButton = closeImageButton;
        this.emptyTextView = emptyTextView;
        this.emptyViewGroup = emptyViewGroup;
        this.gotoWebtoonHomeTextView = gotoWebtoonHomeTextView;
        this.mainRecyclerView = mainRecyclerView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static MyPurchasedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, so the layout is inflated with no parent and not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPurchasedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyPurchasedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type only casts the result of inflateInternal; the library chooses the
        // concrete binding from the layout id.
        return ViewDataBinding.<MyPurchasedDetailFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MyPurchasedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyPurchasedDetailFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_detail_fragment, null, false, component);
    }

    public static MyPurchasedDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPurchasedDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind with the component first, then the view
        // and layout id, and casts the result to this type.
        return (MyPurchasedDetailFragmentBinding)bind(component, view, R.layout.my_purchased_detail_fragment);
    }
}
