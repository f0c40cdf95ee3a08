/*
 * Abstract holder for the report fragment layout, exposing eight widgets as final fields, among
 * them the report list, its no-data text and the report button. It declares no bindable variables,
 * and a subclass passes the widgets in through the protected constructor. The static inflate and
 * bind methods create comment_report_fragment or wrap an existing view of it through the data
 * binding library. The shorter forms pass DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class CommentReportFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final View maskView;
    @NonNull
    public final AppCompatButton reportButton;
    @NonNull
    public final AppCompatTextView reportListNoDataTextView;
    @NonNull
    public final RecyclerView reportListRecyclerView;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * _localFieldCount goes to the superclass, which uses it to size its tracking of observable
     * fields; each widget is stored once in a final field.
     */
    protected CommentReportFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton backButton,
            ConstraintLayout containerLayout, ConstraintLayout headerLayout, View maskView,
            AppCompatButton reportButton, AppCompatTextView reportListNoDataTextView,
            RecyclerView reportListRecyclerView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.maskView = maskView;
        this.reportButton = reportButton;
        this.reportListNoDataTextView = reportListNoDataTextView;
        this.reportListRecyclerView = reportListRecyclerView;
        this.titleTextView = titleTextView;
    }

    /**
     * Uses the default component, so any globally set component applies.
     */
    @NonNull
    public static CommentReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library inflates the layout and returns its binding; with attachToRoot true the view is
     * also added to root.
     */
    @Deprecated
    @NonNull
    public static CommentReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentReportFragmentBinding>inflateInternal(inflater, R.layout.comment_report_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CommentReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must attach the root view.
     */
    @Deprecated
    @NonNull
    public static CommentReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CommentReportFragmentBinding>inflateInternal(inflater, R.layout.comment_report_fragment, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one.
     */
    public static CommentReportFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects which binding the library builds for the view; the result is cast to
     * this type.
     */
    @Deprecated
    public static CommentReportFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CommentReportFragmentBinding)bind(component, view, R.layout.comment_report_fragment);
    }
}
