/*
 * Binds the empty-comment row of an event page to an event comment module through the data binding
 * library. The static inflate and bind methods tie the layout resource to a concrete subclass.
 * setData, implemented in that subclass, receives the module for the row. The five view fields are
 * set once in the constructor, and callers read them directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData;

/**
 * Exposes the row's views and the comment module variable; getData returns whatever setData last
 * stored.
 */
public abstract class EventCommentEmptyItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTitleTextView;

  @NonNull
  public final AppCompatButton commentWriteButton;

  @NonNull
  public final View moduleTopLineView;

  @NonNull
  public final View topLineView;

  /**
   * Bindable module variable read through getData; null until setData stores one.
   */
  @Bindable
  protected EventViewData.EventCommentModule mData;

  /**
   * The subclass passes 0 for the local field count, so no observable fields are tracked.
   */
  protected EventCommentEmptyItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTitleTextView, AppCompatButton commentWriteButton,
      View moduleTopLineView, View topLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTitleTextView = commentTitleTextView;
    this.commentWriteButton = commentWriteButton;
    this.moduleTopLineView = moduleTopLineView;
    this.topLineView = topLineView;
  }

  public abstract void setData(@Nullable EventViewData.EventCommentModule data);

  @Nullable
  public EventViewData.EventCommentModule getData() {
    return mData;
  }

  @NonNull
  public static EventCommentEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventCommentEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates event_comment_empty_item_view_holder and returns its binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<EventCommentEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.event_comment_empty_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventCommentEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventCommentEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a parent itself.
    return ViewDataBinding.<EventCommentEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.event_comment_empty_item_view_holder, null, false, component);
  }

  public static EventCommentEmptyItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventCommentEmptyItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (EventCommentEmptyItemViewHolderBinding)bind(component, view, R.layout.event_comment_empty_item_view_holder);
  }
}
