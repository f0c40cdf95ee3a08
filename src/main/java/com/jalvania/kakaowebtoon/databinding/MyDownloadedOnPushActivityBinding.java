/*
 * Declares the binding for the my_downloaded_on_push_activity layout. It exposes the screen's
 * buttons, texts, top container, main list and mode group as final fields for the caller to use
 * directly. It declares no bindable variables, so a subclass only needs to find these views and
 * pass them in. The static inflate and bind methods either create a new instance for that layout
 * resource or attach one to an existing view.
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

public abstract class MyDownloadedOnPushActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeEditImageButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeImageButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deleteBtnTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton editImageButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gnbContainerLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View gnbView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mainRecyclerView;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group normalMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    /**
     * Views arrive in the alphabetical order of the fields they fill. The subclass maps each one
     * from its slot in the bindings array, so reordering these parameters would put views in the
     * wrong fields.
     */
    protected MyDownloadedOnPushActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton closeEditImageButton
        , androidx.appcompat.widget.AppCompatImageButton closeImageButton
        , androidx.appcompat.widget.AppCompatTextView deleteBtnTextView
        , androidx.appcompat.widget.AppCompatImageButton editImageButton
        , androidx.constraintlayout.widget.ConstraintLayout gnbContainerLayout
        , android.view.View gnbView
        , androidx.recyclerview.widget.RecyclerView mainRecyclerView
        , androidx.constraintlayout.widget.Group normalMode
        , androidx.appcompat.widget.AppCompatTextView titleTextView
    ) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementation here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeEditImageButton = closeEditImageButton;
        this.closeImageButton = closeImageButton;
        this.deleteBtnTextView = deleteBtnTextView;
        this.editImageButton = editImageButton;
        this.gnbContainerLayout = gnbContainerLayout;
        this.gnbView = gnbView;
        this.mainRecyclerView = mainRecyclerView;
        this.normalMode = normalMode;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static MyDownloadedOnPushActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true the inflated view is added to root;
        // if false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyDownloadedOnPushActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyDownloadedOnPushActivityBinding>inflateInternal(inflater, R.layout.my_downloaded_on_push_activity, root, attachToRoot, component);
    }
    @NonNull
    public static MyDownloadedOnPushActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyDownloadedOnPushActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<MyDownloadedOnPushActivityBinding>inflateInternal(inflater, R.layout.my_downloaded_on_push_activity, null, false, component);
    }
    public static MyDownloadedOnPushActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyDownloadedOnPushActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from my_downloaded_on_push_activity.
        return (MyDownloadedOnPushActivityBinding)bind(component, view, R.layout.my_downloaded_on_push_activity);
  }
}
