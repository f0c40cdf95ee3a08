/*
 * Gives typed access to the seven views of the main_gift_bottom_sheet_dialog_fragment layout: two
 * buttons, three text views, and two ConstraintLayouts. The layout declares no data variables, so
 * there is no setter or getter here. Instances come only from the static inflate and bind methods,
 * which hand this layout resource to the data binding library and cast what it returns to this
 * type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * In the concrete subclass, rootLayout is the layout root, and parentLayout is a view located by
 * id inside it.
 */
public abstract class MainGiftBottomSheetDialogFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subTitleTextView;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Each view argument is stored unchanged in the matching final field; the subclass must pass
     * them in this declared order.
     */
    protected MainGiftBottomSheetDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatTextView descriptionTextView
        , ConstraintLayout parentLayout, ConstraintLayout rootLayout, AppCompatTextView subTitleTextView
        , AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionTextView = descriptionTextView;
        this.parentLayout = parentLayout;
        this.rootLayout = rootLayout;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }



    /**
     * Uses the default binding component and forwards to the four-argument overload.
     */
    @NonNull
    public static MainGiftBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainGiftBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated root is added to the given parent.
     */
    @Deprecated
    @NonNull
    public static MainGiftBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainGiftBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.main_gift_bottom_sheet_dialog_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, leaving the caller to place the root view.
     */
    @Deprecated
    @NonNull
    public static MainGiftBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainGiftBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.main_gift_bottom_sheet_dialog_fragment, null, false, component);
    }
    /**
     * The view passed in must be the root inflated from this layout; the library's result is cast
     * to this type.
     */
    public static MainGiftBottomSheetDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component and otherwise matches the one-argument bind.
     */
    @Deprecated
    public static MainGiftBottomSheetDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainGiftBottomSheetDialogFragmentBinding)bind(component, view, R.layout.main_gift_bottom_sheet_dialog_fragment);
    }
}
