/*
 * Gives typed access to the views of the ticket cancel screen layout and one variable, the
 * back-click holder. A subclass supplies the setter and the binding pass. The static inflate
 * overloads with fewer arguments fill in the default component from DataBindingUtil and hand off
 * to ViewDataBinding.inflateInternal with R.layout.home_ticket_cancel_fragment. The bind overloads
 * wrap a view hierarchy that has already been inflated. Callers get a ready binding from inflate
 * or bind, set the holder, and then read the public view fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class HomeTicketCancelFragmentBinding extends ViewDataBinding {
  /**
   * This is the only view that the subclass gives a click listener. Its clicks are routed to the
   * holder set through setOnBackClickHolder.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ScrollView cancelScrollView;

  @NonNull
  public final AppCompatTextView cashAble;

  @NonNull
  public final AppCompatTextView cashAbleTextView;

  @NonNull
  public final AppCompatTextView cashExpired;

  @NonNull
  public final AppCompatTextView cashExpiredTextView;

  @NonNull
  public final DrawableLeftTopTextView desc1NoticePolicy;

  @NonNull
  public final DrawableLeftTopTextView desc1NoticePrice;

  @NonNull
  public final DrawableLeftTopTextView desc2NoticePolicy;

  @NonNull
  public final DrawableLeftTopTextView desc2NoticePrice;

  @NonNull
  public final DrawableLeftTopTextView desc3NoticePolicy;

  @NonNull
  public final DrawableLeftTopTextView desc4NoticePolicy;

  @NonNull
  public final DrawableLeftTopTextView desc5NoticePolicy;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatTextView noticePolicy;

  @NonNull
  public final AppCompatTextView noticePrice;

  @NonNull
  public final AppCompatTextView purchaseDate;

  @NonNull
  public final AppCompatTextView purchaseDateTextView;

  /**
   * The subclass draws this layout's background with setMaterialDrawable in its first binding
   * pass. It uses the same arguments as for refundLayout, so both panels look the same.
   */
  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final AppCompatTextView purchaseNumber;

  @NonNull
  public final AppCompatTextView purchaseNumberTextView;

  @NonNull
  public final AppCompatTextView purchaseTextView;

  @NonNull
  public final AppCompatTextView purchaseTicket;

  @NonNull
  public final AppCompatTextView purchaseTicketTextView;

  @NonNull
  public final AppCompatTextView refundCash;

  @NonNull
  public final AppCompatTextView refundCashTextView;

  /**
   * Styled in the same binding pass as purchaseLayout, with identical drawable arguments.
   */
  @NonNull
  public final ConstraintLayout refundLayout;

  @NonNull
  public final AppCompatTextView refundTextView;

  @NonNull
  public final AppCompatTextView refundTicket;

  @NonNull
  public final AppCompatTextView refundTicketTextView;

  @NonNull
  public final AppCompatTextView ticketCash;

  @NonNull
  public final AppCompatTextView ticketCashTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Written by setOnBackClickHolder and read by the subclass's click callback when a click
   * happens. While it is null, back clicks do nothing.
   */
  protected MenuClickHolder mOnBackClickHolder;

  /**
   * The subclass passes every view already cast to its declared type, in the same order as the
   * fields. The _localFieldCount it passes is zero because this layout observes no fields.
   */
  protected HomeTicketCancelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatButton cancelButton, ScrollView cancelScrollView,
      AppCompatTextView cashAble, AppCompatTextView cashAbleTextView, AppCompatTextView cashExpired,
      AppCompatTextView cashExpiredTextView, DrawableLeftTopTextView desc1NoticePolicy,
      DrawableLeftTopTextView desc1NoticePrice, DrawableLeftTopTextView desc2NoticePolicy,
      DrawableLeftTopTextView desc2NoticePrice, DrawableLeftTopTextView desc3NoticePolicy,
      DrawableLeftTopTextView desc4NoticePolicy, DrawableLeftTopTextView desc5NoticePolicy,
      View gradientView, AppCompatTextView noticePolicy, AppCompatTextView noticePrice,
      AppCompatTextView purchaseDate, AppCompatTextView purchaseDateTextView,
      ConstraintLayout purchaseLayout, AppCompatTextView purchaseNumber,
      AppCompatTextView purchaseNumberTextView, AppCompatTextView purchaseTextView,
      AppCompatTextView purchaseTicket, AppCompatTextView purchaseTicketTextView,
      AppCompatTextView refundCash, AppCompatTextView refundCashTextView,
      ConstraintLayout refundLayout, AppCompatTextView refundTextView,
      AppCompatTextView refundTicket, AppCompatTextView refundTicketTextView,
      AppCompatTextView ticketCash, AppCompatTextView ticketCashTextView,
      AppCompatTextView titleTextView) {
    // The superclass must be initialised before the view fields are assigned. ViewDataBinding
    // keeps the root and the component used by later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.cancelScrollView = cancelScrollView;
    this.cashAble = cashAble;
    this.cashAbleTextView = cashAbleTextView;
    this.cashExpired = cashExpired;
    this.cashExpiredTextView = cashExpiredTextView;
    this.desc1NoticePolicy = desc1NoticePolicy;
    this.desc1NoticePrice = desc1NoticePrice;
    this.desc2NoticePolicy = desc2NoticePolicy;
    this.desc2NoticePrice = desc2NoticePrice;
    this.desc3NoticePolicy = desc3NoticePolicy;
    this.desc4NoticePolicy = desc4NoticePolicy;
    this.desc5NoticePolicy = desc5NoticePolicy;
    this.gradientView = gradientView;
    this.noticePolicy = noticePolicy;
    this.noticePrice = noticePrice;
    this.purchaseDate = purchaseDate;
    this.purchaseDateTextView = purchaseDateTextView;
    this.purchaseLayout = purchaseLayout;
    this.purchaseNumber = purchaseNumber;
    this.purchaseNumberTextView = purchaseNumberTextView;
    this.purchaseTextView = purchaseTextView;
    this.purchaseTicket = purchaseTicket;
    this.purchaseTicketTextView = purchaseTicketTextView;
    this.refundCash = refundCash;
    this.refundCashTextView = refundCashTextView;
    this.refundLayout = refundLayout;
    this.refundTextView = refundTextView;
    this.refundTicket = refundTicket;
    this.refundTicketTextView = refundTicketTextView;
    this.ticketCash = ticketCash;
    this.ticketCashTextView = ticketCashTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the holder, mark it dirty and request a rebind. The holder may be null,
   * which disables the back click.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder OnBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  /**
   * Inflates with no parent, so the returned root is not attached to anything. It resolves the
   * default component and then uses the two-argument overload.
   */
  @NonNull
  public static HomeTicketCancelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the root view's layout parameters be resolved against that parent. With
   * attachToRoot true, the inflated hierarchy is also added to root.
   */
  @NonNull
  public static HomeTicketCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends either here or in the next overload, and both call inflateInternal
   * with this screen's layout id.
   */
  @Deprecated
  @NonNull
  public static HomeTicketCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTicketCancelFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_cancel_fragment, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument overload with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static HomeTicketCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketCancelFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_cancel_fragment, null, false, component);
  }

  /**
   * Wraps a hierarchy that was inflated elsewhere instead of inflating a new one. It uses the
   * default component.
   */
  public static HomeTicketCancelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketCancelFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id. The cast narrows the result to
    // this screen's binding type.
    return (HomeTicketCancelFragmentBinding)bind(component, view, R.layout.home_ticket_cancel_fragment);
  }
}
