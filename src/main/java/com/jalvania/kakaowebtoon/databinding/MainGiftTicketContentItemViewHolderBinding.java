/*
 * Gives typed access to the views of the main_gift_ticket_content_item_view_holder layout and
 * holds three bindable variables: a click holder, a position and ticket data. Callers get an
 * instance from an inflate overload or attach one to an existing view with bind. Each overload
 * without a component passes DataBindingUtil's default component to the overload that takes one,
 * and that overload hands the same layout resource to ViewDataBinding. The setters are abstract,
 * so the concrete subclass decides how a change is recorded and rebound, and the getters here read
 * the protected fields those setters fill.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData;

public abstract class MainGiftTicketContentItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final CommonContentItemViewBinding contentContainerLayout;

  @NonNull
  public final ScrollableConstraintLayout giftContent;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final AppCompatTextView ticketNumTextView;

  @NonNull
  public final View ticketNumView;

  /**
   * The three variable fields stay null until the matching setter runs, so each getter returns
   * null before that.
   */
  protected GiftContentClickHolder mClickHolder;

  protected Integer mPosition;

  protected MainGiftTicketContentViewData mData;

  /**
   * Stores each view handed in by the subclass, which looks the views up in the inflated tree. The
   * fields are final, so they never change after construction.
   */
  protected MainGiftTicketContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonContentItemViewBinding contentContainerLayout,
      ScrollableConstraintLayout giftContent, Guideline guideLineBottom,
      AppCompatTextView ticketNumTextView, View ticketNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainerLayout = contentContainerLayout;
    this.giftContent = giftContent;
    this.guideLineBottom = guideLineBottom;
    this.ticketNumTextView = ticketNumTextView;
    this.ticketNumView = ticketNumView;
  }

  /**
   * Abstract so that the concrete binding can mark the change and schedule a rebind as well as
   * store the value.
   */
  public abstract void setClickHolder(@Nullable GiftContentClickHolder clickHolder);

  @Nullable
  public GiftContentClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable MainGiftTicketContentViewData data);

  @Nullable
  public MainGiftTicketContentViewData getData() {
    return mData;
  }

  @NonNull
  public static MainGiftTicketContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainGiftTicketContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftTicketContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Uses parent only for layout params unless attachToParent is true, in which case the new root
    // is also added to parent.
    return ViewDataBinding.<MainGiftTicketContentItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_ticket_content_item_view_holder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MainGiftTicketContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainGiftTicketContentItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_ticket_content_item_view_holder, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout, instead of inflating
   * a new one.
   */
  public static MainGiftTicketContentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGiftTicketContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout resource resolving to this binding type.
    return (MainGiftTicketContentItemViewHolderBinding)bind(component, view, R.layout.main_gift_ticket_content_item_view_holder);
  }
}
