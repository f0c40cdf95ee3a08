/*
 * Abstract holder for the temporary reply parent row layout. It exposes the layout's eight widgets
 * as final fields along with two bindable values, the reply data and an image URL. A subclass
 * supplies the widgets through the protected constructor and implements both setters, while the
 * getters return the stored values. The static inflate and bind methods create this layout or wrap
 * an existing view of it, and the shorter forms pass DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

public abstract class CommentReplyParentTemporaryItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final AppCompatTextView commentTemporaryLinkTextView;
    @NonNull
    public final AppCompatTextView commentTextView;
    @NonNull
    public final AppCompatImageButton deleteButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView episodeTitleTextView;
    @NonNull
    public final AppCompatTextView regDateTextView;
    @NonNull
    public final AppCompatTextView userNameTextView;
    /**
     * Last value passed to setData; it is null until set.
     */
    protected CommentReplyViewData mData;
    /**
     * Last value passed to setImageUrl; the base class itself never reads it.
     */
    protected String mImageUrl;

    /**
     * Each widget is stored once in a final field; compared with the admin-delete row's widgets,
     * commentTemporaryLinkTextView is the extra one here.
     */
    protected CommentReplyParentTemporaryItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTemporaryLinkTextView, AppCompatTextView commentTextView, AppCompatImageButton deleteButton, View dividerView, AppCompatTextView episodeTitleTextView, AppCompatTextView regDateTextView, AppCompatTextView userNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayout = commentLayout;
        this.commentTemporaryLinkTextView = commentTemporaryLinkTextView;
        this.commentTextView = commentTextView;
        this.deleteButton = deleteButton;
        this.dividerView = dividerView;
        this.episodeTitleTextView = episodeTitleTextView;
        this.regDateTextView = regDateTextView;
        this.userNameTextView = userNameTextView;
    }

    public abstract void setData(@Nullable CommentReplyViewData data);

    @Nullable
    public CommentReplyViewData getData() {
        return mData;
    }

    /**
     * Implementations decide whether storing the URL also schedules a rebind; getImageUrl returns
     * the stored field unchanged.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Uses the default component, so inflation picks up any component configured globally.
     */
    @NonNull
    public static CommentReplyParentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates comment_reply_parent_temporary_item_view_holder through the library, which creates
     * the matching binding and returns it typed as this class.
     */
    @Deprecated
    @NonNull
    public static CommentReplyParentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentReplyParentTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_parent_temporary_item_view_holder, root, attachToRoot, component);
    }

    @NonNull
    public static CommentReplyParentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and does not attach, so the caller adds the root view itself.
     */
    @Deprecated
    @NonNull
    public static CommentReplyParentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CommentReplyParentTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_parent_temporary_item_view_holder, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static CommentReplyParentTemporaryItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library pick the binding for the view; the result is cast to this
     * type.
     */
    @Deprecated
    public static CommentReplyParentTemporaryItemViewHolderBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CommentReplyParentTemporaryItemViewHolderBinding)bind(component, view, R.layout.comment_reply_parent_temporary_item_view_holder);
    }
}
