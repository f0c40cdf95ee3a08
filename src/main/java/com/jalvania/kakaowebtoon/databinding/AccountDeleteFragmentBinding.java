/*
 * Declares the generated data-binding type for the account-delete screen layout. It keeps final
 * references to the layout's views and two nullable click holders, one for going back and one for
 * confirming deletion. The static inflate and bind methods all end in ViewDataBinding, which
 * inflates or binds R.layout.account_delete_fragment and returns the binding for it. Setting the
 * holders is left abstract so a subclass can both store them and schedule a rebind, while the
 * getters here only read the stored fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class AccountDeleteFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView agreeButton;
    @NonNull
    public final ConstraintLayout agreeLayout;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout contentConstraintLayout;
    @NonNull
    public final AppCompatTextView deleteAccountWarnTextView;
    @NonNull
    public final AppCompatTextView deleteAgreeText;
    @NonNull
    public final AppCompatButton deleteButton;
    @NonNull
    public final DrawableLeftTopTextView desc1TextView;
    @NonNull
    public final DrawableLeftTopTextView desc2TextView;
    @NonNull
    public final DrawableLeftTopTextView desc3TextView;
    @NonNull
    public final DrawableLeftTopTextView desc4TextView;
    @NonNull
    public final DrawableLeftTopTextView desc5TextView;
    @NonNull
    public final DrawableLeftTopTextView desc6TextView;
    /**
     * Both holders start null and stay null until a setter runs. They are protected so the
     * subclass's setters and click code can read and write them directly.
     */
    protected MenuClickHolder mOnBackClickHolder;
    protected MenuClickHolder mOnDeleteAccountClickHolder;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Stores the views found by the subclass in the layout. _localFieldCount goes to
     * ViewDataBinding to size its tracking of observable fields, and the subclass here passes 0.
     */
    protected AccountDeleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView agreeButton,
            ConstraintLayout agreeLayout, ConstraintLayout containerLayout, ConstraintLayout contentConstraintLayout,
            AppCompatTextView deleteAccountWarnTextView, AppCompatTextView deleteAgreeText, AppCompatButton deleteButton,
            DrawableLeftTopTextView desc1TextView, DrawableLeftTopTextView desc2TextView, DrawableLeftTopTextView desc3TextView,
            DrawableLeftTopTextView desc4TextView, DrawableLeftTopTextView desc5TextView, DrawableLeftTopTextView desc6TextView,
            AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.agreeLayout = agreeLayout;
        this.containerLayout = containerLayout;
        this.contentConstraintLayout = contentConstraintLayout;
        this.deleteAccountWarnTextView = deleteAccountWarnTextView;
        this.deleteAgreeText = deleteAgreeText;
        this.deleteButton = deleteButton;
        this.desc1TextView = desc1TextView;
        this.desc2TextView = desc2TextView;
        this.desc3TextView = desc3TextView;
        this.desc4TextView = desc4TextView;
        this.desc5TextView = desc5TextView;
        this.desc6TextView = desc6TextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static AccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the result is not attached and its
        // root layout params are not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return ViewDataBinding.<AccountDeleteFragmentBinding>inflateInternal(inflater, R.layout.account_delete_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AccountDeleteFragmentBinding>inflateInternal(inflater, R.layout.account_delete_fragment, null, false, component);
    }

    /**
     * Binds an already inflated view, which is expected to be the root of account_delete_fragment,
     * using the default component.
     */
    public static AccountDeleteFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountDeleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountDeleteFragmentBinding)bind(component, view, R.layout.account_delete_fragment);
    }

    /**
     * Implementations store the holder and request a rebind. Passing null removes the handler, so
     * a click then does nothing.
     */
    public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

    @Nullable
    public MenuClickHolder getOnBackClickHolder() {
        return mOnBackClickHolder;
    }

    public abstract void setOnDeleteAccountClickHolder(@Nullable MenuClickHolder onDeleteAccountClickHolder);

    @Nullable
    public MenuClickHolder getOnDeleteAccountClickHolder() {
        return mOnDeleteAccountClickHolder;
    }
}
