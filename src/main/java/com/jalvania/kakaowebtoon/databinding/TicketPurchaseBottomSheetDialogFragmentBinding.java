/*
 * Exposes typed references to the views of the ticket purchase bottom sheet layout: cancel,
 * confirm, minus and plus buttons, count, price and label text views, two DrawableLeftTopTextView
 * notices, two dividers and the root ConstraintLayout. Unlike the other data bindings here, it
 * holds no bound variable, so it adds nothing beyond the view fields. Inflate overloads create the
 * binding through inflateInternal from ticket_purchase_bottom_sheet_dialog_fragment. The bind
 * overloads attach it to a view already inflated from that layout, and overloads without a
 * component use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class TicketPurchaseBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final AppCompatButton minusBtn;

  @NonNull
  public final DrawableLeftTopTextView notice1;

  @NonNull
  public final DrawableLeftTopTextView notice2;

  @NonNull
  public final AppCompatButton plusBtn;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final AppCompatTextView singleTicketNum;

  @NonNull
  public final AppCompatTextView totalCount;

  @NonNull
  public final AppCompatTextView totalCountText;

  @NonNull
  public final AppCompatTextView totalPrice;

  @NonNull
  public final AppCompatTextView totalPriceText;

  /**
   * The fifteen views arrive in alphabetical order of field name. Many share a type, so the caller
   * must pass them in exactly this order; a swapped AppCompatButton or AppCompatTextView pair
   * would still compile but point fields at the wrong views.
   */
  protected TicketPurchaseBottomSheetDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatTextView countText, View firstDividerView, AppCompatButton minusBtn,
      DrawableLeftTopTextView notice1, DrawableLeftTopTextView notice2, AppCompatButton plusBtn,
      ConstraintLayout rootLayout, View secondDividerView, AppCompatTextView singleTicketNum,
      AppCompatTextView totalCount, AppCompatTextView totalCountText, AppCompatTextView totalPrice,
      AppCompatTextView totalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.countText = countText;
    this.firstDividerView = firstDividerView;
    this.minusBtn = minusBtn;
    this.notice1 = notice1;
    this.notice2 = notice2;
    this.plusBtn = plusBtn;
    this.rootLayout = rootLayout;
    this.secondDividerView = secondDividerView;
    this.singleTicketNum = singleTicketNum;
    this.totalCount = totalCount;
    this.totalCountText = totalCountText;
    this.totalPrice = totalPrice;
    this.totalPriceText = totalPriceText;
  }

  @NonNull
  public static TicketPurchaseBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning, where a true value adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketPurchaseBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketPurchaseBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TicketPurchaseBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.ticket_purchase_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketPurchaseBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned view is left detached for the caller to attach
    // wherever it needs.
    return ViewDataBinding.<TicketPurchaseBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.ticket_purchase_bottom_sheet_dialog_fragment, null, false, component);
  }

  public static TicketPurchaseBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPurchaseBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout whose resource id is passed
    // alongside it.
    return (TicketPurchaseBottomSheetDialogFragmentBinding)bind(component, view, R.layout.ticket_purchase_bottom_sheet_dialog_fragment);
  }
}
