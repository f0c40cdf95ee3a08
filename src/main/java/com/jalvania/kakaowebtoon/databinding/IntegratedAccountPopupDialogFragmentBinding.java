/*
 * Declares the view fields of the integrated account popup dialog layout and the static methods
 * that inflate or bind it. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.integrated_account_popup_dialog_fragment, and the ones without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes them to the
 * protected constructor, which stores them once in final fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class IntegratedAccountPopupDialogFragmentBinding extends ViewDataBinding {

	/**
	 * The fields are in alphabetical order, and the constructor takes its fourteen view arguments
	 * in that same order, so subclasses pass them by position.
	 */
	@NonNull
    public final AppCompatTextView answer01;

	@NonNull
    public final AppCompatTextView answer02;

	@NonNull
    public final AppCompatTextView answer03;

	@NonNull
    public final AppCompatImageButton closeImageButton;

	@NonNull
    public final AppCompatTextView contentTitleTextView;

	/**
	 * Declared as a plain View, so only View methods are available without a cast.
	 */
	@NonNull
    public final View gnbView;

	@NonNull
    public final AppCompatTextView infoTextView;

	@NonNull
    public final View line;

	@NonNull
    public final AppCompatTextView question01;

	@NonNull
    public final AppCompatTextView question02;

	@NonNull
    public final AppCompatTextView question03;

	@NonNull
    public final AppCompatTextView startButtonTextView;

	@NonNull
    public final AppCompatTextView titleTextView;

	/**
	 * widthGuide is a Space, which takes up room in the layout but draws nothing.
	 */
	@NonNull
    public final Space widthGuide;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The rest are stored in the fields
     * of the same name.
     */
    protected IntegratedAccountPopupDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView answer01
        , AppCompatTextView answer02
        , AppCompatTextView answer03
        , AppCompatImageButton closeImageButton
        , AppCompatTextView contentTitleTextView
        , View gnbView
        , AppCompatTextView infoTextView
        , View line
        , AppCompatTextView question01
        , AppCompatTextView question02
        , AppCompatTextView question03
        , AppCompatTextView startButtonTextView
        , AppCompatTextView titleTextView
        , Space widthGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answer01 = answer01;
        this.answer02 = answer02;
        this.answer03 = answer03;
        this.closeImageButton = closeImageButton;
        this.contentTitleTextView = contentTitleTextView;
        this.gnbView = gnbView;
        this.infoTextView = infoTextView;
        this.line = line;
        this.question01 = question01;
        this.question02 = question02;
        this.question03 = question03;
        this.startButtonTextView = startButtonTextView;
        this.titleTextView = titleTextView;
        this.widthGuide = widthGuide;
    }

    /**
     * Lets the caller pick the binding component. root and attachToRoot are passed through to
     * inflation.
     */
    @Deprecated
    @NonNull
    public static IntegratedAccountPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IntegratedAccountPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.integrated_account_popup_dialog_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IntegratedAccountPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller adds the returned root to a
        // hierarchy.
        return ViewDataBinding.<IntegratedAccountPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.integrated_account_popup_dialog_fragment, null, false, component);
    }

    public static IntegratedAccountPopupDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IntegratedAccountPopupDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from integrated_account_popup_dialog_fragment,
        // the layout id passed here.
        return (IntegratedAccountPopupDialogFragmentBinding)bind(component, view, R.layout.integrated_account_popup_dialog_fragment);
    }

    @NonNull
    public static IntegratedAccountPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and, through the two-argument overload, leaves the result
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntegratedAccountPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
