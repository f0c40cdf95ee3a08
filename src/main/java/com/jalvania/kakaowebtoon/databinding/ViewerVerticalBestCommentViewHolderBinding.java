/*
 * Declares the binding for the vertical best comment layout, exposing eleven of its views as final
 * fields and no data variables. The static inflate methods create the layout through the data
 * binding library, and bind wraps a view already inflated from it. In both paths the concrete
 * subclass locates the views and passes them to the constructor. The class declares no setter, so
 * nothing here writes content into these views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

@SuppressWarnings("unchecked")
public abstract class ViewerVerticalBestCommentViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout commentHeaderLayout;

    @NonNull
    public final AppCompatTextView commentTextView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView emptyCommentTextView;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View lastLineView;

    @NonNull
    public final AppCompatTextView moreTextView;

    @NonNull
    public final AppCompatTextView regDateTextView;

    @NonNull
    public final AppCompatTextView spoilCommentTextView;

    @NonNull
    public final AppCompatImageView tagView;

    @NonNull
    public final AppCompatTextView userNameTextView;

    /**
     * A child container; the root view itself is not exposed as a field.
     */
    @NonNull
    public final ConstraintLayout viewerVerticalContentLayout;

    /**
     * Parameters follow the alphabetical order of the field names, and the subclass must pass its
     * array slots in that same order.
     */
    protected ViewerVerticalBestCommentViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout commentHeaderLayout, AppCompatTextView commentTextView,
        ConstraintLayout contentLayout, AppCompatTextView emptyCommentTextView, View lastLineView,
        AppCompatTextView moreTextView, AppCompatTextView regDateTextView,
        AppCompatTextView spoilCommentTextView, AppCompatImageView tagView,
        AppCompatTextView userNameTextView, ConstraintLayout viewerVerticalContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentHeaderLayout = commentHeaderLayout;
        this.commentTextView = commentTextView;
        this.contentLayout = contentLayout;
        this.emptyCommentTextView = emptyCommentTextView;
        this.lastLineView = lastLineView;
        this.moreTextView = moreTextView;
        this.regDateTextView = regDateTextView;
        this.spoilCommentTextView = spoilCommentTextView;
        this.tagView = tagView;
        this.userNameTextView = userNameTextView;
        this.viewerVerticalContentLayout = viewerVerticalContentLayout;
    }

    @NonNull
    public static ViewerVerticalBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewerVerticalBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the root's layout parameters be built for it; attachToRoot
        // decides whether the view is added at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the best comment layout resource and returns its binding.
        return ViewDataBinding.<ViewerVerticalBestCommentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_best_comment_view_holder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewerVerticalBestCommentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_best_comment_view_holder, null, false, component);
    }

    public static ViewerVerticalBestCommentViewHolderBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerVerticalBestCommentViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from this layout resource.
        return (ViewerVerticalBestCommentViewHolderBinding)bind(component, view, R.layout.viewer_vertical_best_comment_view_holder);
    }
}
