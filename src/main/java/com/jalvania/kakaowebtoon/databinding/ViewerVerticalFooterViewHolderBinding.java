/*
 * Declares the binding for the vertical footer layout, which exposes a single view, footerView,
 * and no data variables. The static inflate methods create the layout through the data binding
 * library, and bind wraps a view already inflated from it. Each returns the concrete subclass,
 * which locates footerView and passes it to the constructor.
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

public abstract class ViewerVerticalFooterViewHolderBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View footerView;

    protected ViewerVerticalFooterViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
    }

    @NonNull
    public static ViewerVerticalFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewerVerticalFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the root's layout parameters be built for it; attachToRoot
        // decides whether the view is added immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewerVerticalFooterViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_footer_view_holder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewerVerticalFooterViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_footer_view_holder, null, false, component);
    }

    public static ViewerVerticalFooterViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerVerticalFooterViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this footer layout.
        return (ViewerVerticalFooterViewHolderBinding)bind(component, view, R.layout.viewer_vertical_footer_view_holder);
    }
}
