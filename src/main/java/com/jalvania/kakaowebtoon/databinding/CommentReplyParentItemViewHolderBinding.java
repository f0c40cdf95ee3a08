/*
 * Abstract holder for the widgets of the reply parent row layout and for the reply data bound to
 * it. A concrete subclass supplies the widgets through the protected constructor and implements
 * setData, and getData returns whatever was last stored. The static inflate and bind methods
 * create the layout or attach to an existing view through the data binding library. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

public abstract class CommentReplyParentItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final AppCompatTextView commentTextView;
    @NonNull
    public final AppCompatImageButton deleteButton;
    @NonNull
    public final AppCompatButton dislikeButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView episodeTitleTextView;
    @NonNull
    public final AppCompatButton likeButton;
    @NonNull
    public final AppCompatImageButton moreButton;
    @NonNull
    public final AppCompatTextView regDateTextView;
    @NonNull
    public final AppCompatImageView tagView;
    @NonNull
    public final AppCompatTextView userNameTextView;
    /**
     * Holds the last value passed to setData; it is null until set, and getData returns it as is.
     */
    protected CommentReplyViewData mData;

    /**
     * Stores each widget reference once; the fields are final, so a binding always points at the
     * views it was built with. _localFieldCount tells the superclass how many observable fields to
     * track.
     */
    protected CommentReplyParentItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView, AppCompatImageButton deleteButton, AppCompatButton dislikeButton, View dividerView, AppCompatTextView episodeTitleTextView, AppCompatButton likeButton, AppCompatImageButton moreButton, AppCompatTextView regDateTextView, AppCompatImageView tagView, AppCompatTextView userNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayout = commentLayout;
        this.commentTextView = commentTextView;
        this.deleteButton = deleteButton;
        this.dislikeButton = dislikeButton;
        this.dividerView = dividerView;
        this.episodeTitleTextView = episodeTitleTextView;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.regDateTextView = regDateTextView;
        this.tagView = tagView;
        this.userNameTextView = userNameTextView;
    }

    /**
     * Implementations decide whether storing the value also schedules a rebind.
     */
    public abstract void setData(@Nullable CommentReplyViewData data);

    @Nullable
    public CommentReplyViewData getData() {
        return mData;
    }

    /**
     * Delegates with DataBindingUtil's default component, so any component set globally is used.
     */
    @NonNull
    public static CommentReplyParentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates comment_reply_parent_item_view_holder and returns the binding for
     * it; root, when given, supplies layout params, and with attachToRoot true the view is also
     * added to it.
     */
    @Deprecated
    @NonNull
    public static CommentReplyParentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentReplyParentItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_parent_item_view_holder, root, attachToRoot, component);
    }

    @NonNull
    public static CommentReplyParentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentReplyParentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed and nothing is attached, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<CommentReplyParentItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_parent_item_view_holder, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static CommentReplyParentItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentReplyParentItemViewHolderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library uses this layout id to choose the binding for the view; the result is cast
        // to this type.
        return (CommentReplyParentItemViewHolderBinding)bind(component, view, R.layout.comment_reply_parent_item_view_holder);
    }
}
