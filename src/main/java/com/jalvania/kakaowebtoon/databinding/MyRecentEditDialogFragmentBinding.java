/*
 * Gives typed access to the views of the my_recent_edit_dialog_fragment layout: a recycler list, a
 * top view, close and edit image buttons, a title, a delete text, a bottom gradient, a preview
 * container, and the two Group views editMode and normalMode. Each view field is final and set
 * once, in the constructor, from views a subclass supplies. The static inflate and bind methods
 * hand the layout id to ViewDataBinding, which returns the concrete binding for that layout. No
 * binding variables are declared, so callers only read the view references.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;

public abstract class MyRecentEditDialogFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View bottomGradient;

    @NonNull
    public final AppCompatImageButton closeEditImageButton;

    @NonNull
    public final AppCompatImageButton closeImageButton;

    @NonNull
    public final AppCompatTextView deleteBtnTextView;

    @NonNull
    public final AppCompatImageButton editImageButton;

    /**
     * editMode and normalMode are ConstraintLayout Groups. A Group's visibility is applied to
     * every view it references, so setting one of these switches a whole set of controls at once.
     */
    @NonNull
    public final Group editMode;

    @NonNull
    public final View gnbView;

    @NonNull
    public final RecyclerView mainRecyclerView;

    @NonNull
    public final Group normalMode;

    @NonNull
    public final StatusBarFrameLayout previewContainer;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * The views arrive in alphabetical field order, not layout order. Several share a type: three
     * AppCompatImageButton, two AppCompatTextView, two Group and two plain View. Because of that,
     * a swapped argument still compiles but wires the wrong view, so callers must keep this exact
     * order.
     */
    protected MyRecentEditDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomGradient, AppCompatImageButton closeEditImageButton, AppCompatImageButton closeImageButton,
        AppCompatTextView deleteBtnTextView, AppCompatImageButton editImageButton, Group editMode, View gnbView,
        RecyclerView mainRecyclerView, Group normalMode, StatusBarFrameLayout previewContainer,
        AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGradient = bottomGradient;
        this.closeEditImageButton = closeEditImageButton;
        this.closeImageButton = closeImageButton;
        this.deleteBtnTextView = deleteBtnTextView;
        this.editImageButton = editImageButton;
        this.editMode = editMode;
        this.gnbView = gnbView;
        this.mainRecyclerView = mainRecyclerView;
        this.normalMode = normalMode;
        this.previewContainer = previewContainer;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static MyRecentEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default DataBindingComponent. When attachToRoot is false, root only
        // supplies layout params and the inflated view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyRecentEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.my_recent_edit_dialog_fragment under the given parent
        // and returns the binding created for the new root.
        return ViewDataBinding.<MyRecentEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_recent_edit_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MyRecentEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyRecentEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root gets no parent layout params until the caller
        // adds it to a container.
        return ViewDataBinding.<MyRecentEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_recent_edit_dialog_fragment, null, false, component);
    }

    public static MyRecentEditDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyRecentEditDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The view must come from this same layout, because
        // the result is cast to this binding type.
        return (MyRecentEditDialogFragmentBinding)bind(component, view, R.layout.my_recent_edit_dialog_fragment);
    }
}
