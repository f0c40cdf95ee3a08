/*
 * Exposes the views of R.layout.ticket_purchase_regulation_item_view_holder as final fields: a
 * title AppCompatTextView, eleven DrawableLeftTopTextView notices, a ConstraintLayout, and
 * companyInfo, which is a CompanyItemViewHolderBinding rather than a view. The concrete subclass
 * passes them through the protected constructor, and callers create instances by inflating the
 * layout or by binding an existing view from it. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions. In this class, the
 * layout id is used only by the two inflateInternal calls and the protected bind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class TicketPurchaseRegulationItemViewHolderBinding extends ViewDataBinding {
  /**
   * Holds a binding object, not a view, so the views inside it are reached through its own fields
   * rather than as fields of this class.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final DrawableLeftTopTextView notice1;

  @NonNull
  public final DrawableLeftTopTextView notice10;

  @NonNull
  public final DrawableLeftTopTextView notice11;

  @NonNull
  public final DrawableLeftTopTextView notice2;

  @NonNull
  public final DrawableLeftTopTextView notice3;

  @NonNull
  public final DrawableLeftTopTextView notice4;

  @NonNull
  public final DrawableLeftTopTextView notice5;

  @NonNull
  public final DrawableLeftTopTextView notice6;

  @NonNull
  public final DrawableLeftTopTextView notice7;

  @NonNull
  public final DrawableLeftTopTextView notice8;

  @NonNull
  public final DrawableLeftTopTextView notice9;

  @NonNull
  public final ConstraintLayout regulationLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters are in string order of the names, not numeric order, so notice10 and notice11 come
   * right after notice1 and before notice2. The subclass passes views by position, and all eleven
   * notices share one type, so a shifted argument would compile and put a view under the wrong
   * field name.
   */
  protected TicketPurchaseRegulationItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CompanyItemViewHolderBinding companyInfo,
      DrawableLeftTopTextView notice1, DrawableLeftTopTextView notice10,
      DrawableLeftTopTextView notice11, DrawableLeftTopTextView notice2,
      DrawableLeftTopTextView notice3, DrawableLeftTopTextView notice4,
      DrawableLeftTopTextView notice5, DrawableLeftTopTextView notice6,
      DrawableLeftTopTextView notice7, DrawableLeftTopTextView notice8,
      DrawableLeftTopTextView notice9, ConstraintLayout regulationLayout,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyInfo = companyInfo;
    this.notice1 = notice1;
    this.notice10 = notice10;
    this.notice11 = notice11;
    this.notice2 = notice2;
    this.notice3 = notice3;
    this.notice4 = notice4;
    this.notice5 = notice5;
    this.notice6 = notice6;
    this.notice7 = notice7;
    this.notice8 = notice8;
    this.notice9 = notice9;
    this.regulationLayout = regulationLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static TicketPurchaseRegulationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With a null root, attachToRoot has no effect, as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseRegulationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation with a parent ends here, inflating this layout id and returning the library's
    // instance of this binding type.
    return ViewDataBinding.<TicketPurchaseRegulationItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_regulation_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPurchaseRegulationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseRegulationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false, so the view gets no parent layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<TicketPurchaseRegulationItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_regulation_item_view_holder, null, false, component);
  }

  public static TicketPurchaseRegulationItemViewHolderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPurchaseRegulationItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the library finds a binding for this layout id on the view.
    return (TicketPurchaseRegulationItemViewHolderBinding)bind(component, view, R.layout.ticket_purchase_regulation_item_view_holder);
  }
}
