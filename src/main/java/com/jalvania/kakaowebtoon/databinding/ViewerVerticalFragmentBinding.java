/*
 * Declares the binding for the vertical viewer fragment layout. It exposes the recycler view and
 * the scroll bar view, and holds one Integer variable, cutoutRight. The static inflate and bind
 * methods return the concrete subclass, which implements setCutoutRight.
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
import com.obnevik.kakaowebtoon.customview.layout.ScalableRecyclerView;
import com.obnevik.kakaowebtoon.customview.widget.ViewerScrollBarView;

@SuppressWarnings("unchecked")
public abstract class ViewerVerticalFragmentBinding extends ViewDataBinding {
    /**
     * A boxed Integer, so it is null until setCutoutRight gives a value; getCutoutRight returns it
     * as stored.
     */
    protected Integer mCutoutRight;

    @NonNull
    public final ViewerScrollBarView viewerScrollBarView;

    @NonNull
    public final ScalableRecyclerView viewerVerticalRecyclerView;

    /**
     * Views arrive already located by the subclass, in the alphabetical order of the field names.
     */
    protected ViewerVerticalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewerScrollBarView viewerScrollBarView, ScalableRecyclerView viewerVerticalRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewerScrollBarView = viewerScrollBarView;
        this.viewerVerticalRecyclerView = viewerVerticalRecyclerView;
    }

    /**
     * Abstract; the concrete subclass decides how the value is stored and when the views update.
     */
    public abstract void setCutoutRight(@Nullable Integer cutoutright);

    @Nullable
    public Integer getCutoutRight() {
        return mCutoutRight;
    }

    @NonNull
    public static ViewerVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewerVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fragment layout resource; when attachToRoot is true the view is added to
        // root at once.
        return ViewDataBinding.<ViewerVerticalFragmentBinding>inflateInternal(inflater, R.layout.viewer_vertical_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewerVerticalFragmentBinding>inflateInternal(inflater, R.layout.viewer_vertical_fragment, null, false, component);
    }

    public static ViewerVerticalFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerVerticalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this fragment layout.
        return (ViewerVerticalFragmentBinding)bind(component, view, R.layout.viewer_vertical_fragment);
    }
}
