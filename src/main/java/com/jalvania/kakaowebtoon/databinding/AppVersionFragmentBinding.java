/*
 * Holds typed references to ten views of the app_version_fragment layout, plus two MenuClickHolder
 * variables: one for the back action and one for the update action. The class is abstract. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which returns an instance
 * of a concrete subclass such as AppVersionFragmentBindingImpl, and that subclass implements the
 * variable setters. Callers store holders through the setters and read them back through the
 * getters. The view fields are final and are fixed when the binding is constructed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public abstract class AppVersionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View appBackgroundView;
    @NonNull
    public final AppCompatImageView appIcon;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatTextView currentVersion;
    @NonNull
    public final AppCompatTextView currentVersionText;
    @NonNull
    public final AppCompatTextView latestVersion;
    @NonNull
    public final AppCompatTextView latestVersionText;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final AppCompatButton updateButton;
    @NonNull
    public final LinearLayout versionLayout;
    /**
     * Set by the subclass setter and read by its click callback; it stays null until a holder is
     * supplied.
     */
    protected MenuClickHolder mOnBackClickHolder;
    protected MenuClickHolder mOnUpdateClickHolder;
    /**
     * Receives views the subclass has already located. _localFieldCount is the number of
     * observable fields tracked, which the subclass shown passes as 0.
     */
    protected AppVersionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View appBackgroundView, AppCompatImageView appIcon, AppCompatImageButton backButton,
        AppCompatTextView currentVersion, AppCompatTextView currentVersionText,
        AppCompatTextView latestVersion, AppCompatTextView latestVersionText,
        AppCompatTextView titleTextView, AppCompatButton updateButton,
        LinearLayout versionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBackgroundView = appBackgroundView;
        this.appIcon = appIcon;
        this.backButton = backButton;
        this.currentVersion = currentVersion;
        this.currentVersionText = currentVersionText;
        this.latestVersion = latestVersion;
        this.latestVersionText = latestVersionText;
        this.titleTextView = titleTextView;
        this.updateButton = updateButton;
        this.versionLayout = versionLayout;
    }

    /**
     * The subclass implementation also marks the binding dirty and requests a rebind, so a new
     * holder does not take effect silently.
     */
    public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

    @Nullable
    public MenuClickHolder getOnBackClickHolder() {
        return mOnBackClickHolder;
    }

    public abstract void setOnUpdateClickHolder(@Nullable MenuClickHolder onUpdateClickHolder);

    @Nullable
    public MenuClickHolder getOnUpdateClickHolder() {
        return mOnUpdateClickHolder;
    }

    @NonNull
    public static AppVersionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. With attachToRoot false, root only
        // supplies layout params for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppVersionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so no parent layout params are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVersionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type of inflateInternal, so no cast is needed here.
        return ViewDataBinding.<AppVersionFragmentBinding>inflateInternal(inflater, R.layout.app_version_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AppVersionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AppVersionFragmentBinding>inflateInternal(inflater, R.layout.app_version_fragment, null, false, component);
    }

    public static AppVersionFragmentBinding bind(@NonNull View view) {
        // Wraps an already inflated view, which must come from app_version_fragment for the
        // binding to match this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVersionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding finds for this layout id is of this
        // type.
        return (AppVersionFragmentBinding)bind(component, view, R.layout.app_version_fragment);
    }
}
