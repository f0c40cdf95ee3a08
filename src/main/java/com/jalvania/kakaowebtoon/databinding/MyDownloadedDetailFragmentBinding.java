/*
 * Gives the downloaded-items detail screen typed access to its ten views. These are the back and
 * close-edit buttons, the content container and gnbContainerLayout, the delete button's background
 * and label, the edit button, the main RecyclerView, the normalMode group and the title. Every
 * field is final and filled by the constructor in parameter order. The static inflate overloads
 * without a component use DataBindingUtil's default component and forward to the overloads that
 * call inflateInternal with my_downloaded_detail_fragment. bind follows the same chain for a view
 * already inflated.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton;

/**
 * Base binding for the my_downloaded_detail_fragment layout: its views and the variables the subclass binds.
 */
public abstract class MyDownloadedDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton closeEditImageButton;
    @NonNull
    public final ConstraintLayout contentContainerLayout;
    @NonNull
    public final View deleteBtnBackgroundView;
    @NonNull
    public final AppCompatTextView deleteBtnTextView;
    @NonNull
    public final DrawableCenterButton editImageButton;
    @NonNull
    public final ConstraintLayout gnbContainerLayout;
    @NonNull
    public final RecyclerView mainRecyclerView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references in the layout.
     */
    @NonNull
    public final Group normalMode;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Several parameters share a type: two AppCompatImageButtons, two ConstraintLayouts and two
     * AppCompatTextViews. A misordered call still compiles but binds the wrong view to a field.
     */
    protected MyDownloadedDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backButton
        , AppCompatImageButton closeEditImageButton
        , ConstraintLayout contentContainerLayout
        , View deleteBtnBackgroundView
        , AppCompatTextView deleteBtnTextView
        , DrawableCenterButton editImageButton
        , ConstraintLayout gnbContainerLayout
        , RecyclerView mainRecyclerView
        , Group normalMode
        , AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeEditImageButton = closeEditImageButton;
        this.contentContainerLayout = contentContainerLayout;
        this.deleteBtnBackgroundView = deleteBtnBackgroundView;
        this.deleteBtnTextView = deleteBtnTextView;
        this.editImageButton = editImageButton;
        this.gnbContainerLayout = gnbContainerLayout;
        this.mainRecyclerView = mainRecyclerView;
        this.normalMode = normalMode;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static MyDownloadedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This path ends with a null parent and attachToRoot false, so the screen's root is
        // returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDownloadedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root lends layout params only; with true, the inflated view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDownloadedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyDownloadedDetailFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MyDownloadedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyDownloadedDetailFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_detail_fragment, null, false, component);
    }

    public static MyDownloadedDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyDownloadedDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of my_downloaded_detail_fragment.
        return (MyDownloadedDetailFragmentBinding)bind(component, view, R.layout.my_downloaded_detail_fragment);
    }
}
