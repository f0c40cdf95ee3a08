/*
 * Declares the binding for the menu_header_view_holder layout: eleven public view references,
 * including two constraint Groups and a cash layout, and one binding variable, the click holder.
 * The click holder's setter is abstract, so how a new value reaches the views is left to a
 * subclass, while the getter only returns the stored field. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with this
 * layout's id. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder;

public abstract class MenuHeaderViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cashAddTextView;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * cash-related views can be shown or hidden through this one reference.
   */
  @NonNull
  public final Group cashGroup;

  @NonNull
  public final AppCompatTextView cashHistoryTextView;

  @NonNull
  public final AppCompatImageView cashIconImageView;

  @NonNull
  public final ConstraintLayout cashLayout;

  @NonNull
  public final AppCompatTextView cashTextView;

  @NonNull
  public final AppCompatTextView couponRedeemTextView;

  /**
   * Works the same way as cashGroup for the login-related views.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final AppCompatImageView loginIconImageView;

  @NonNull
  public final AppCompatImageView loginImageView;

  @NonNull
  public final AppCompatTextView ticketHistoryTextView;

  /**
   * Null until setClickHolder stores a value; getClickHolder returns it unchanged.
   */
  protected MenuHeaderClickHolder mClickHolder;

  /**
   * The views are located by the subclass and passed in; the final fields keep them fixed for the
   * life of the binding.
   */
  protected MenuHeaderViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cashAddTextView, Group cashGroup,
      AppCompatTextView cashHistoryTextView, AppCompatImageView cashIconImageView,
      ConstraintLayout cashLayout, AppCompatTextView cashTextView,
      AppCompatTextView couponRedeemTextView, Group loginGroup, AppCompatImageView loginIconImageView,
      AppCompatImageView loginImageView, AppCompatTextView ticketHistoryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashAddTextView = cashAddTextView;
    this.cashGroup = cashGroup;
    this.cashHistoryTextView = cashHistoryTextView;
    this.cashIconImageView = cashIconImageView;
    this.cashLayout = cashLayout;
    this.cashTextView = cashTextView;
    this.couponRedeemTextView = couponRedeemTextView;
    this.loginGroup = loginGroup;
    this.loginIconImageView = loginIconImageView;
    this.loginImageView = loginImageView;
    this.ticketHistoryTextView = ticketHistoryTextView;
  }

  public abstract void setClickHolder(@Nullable MenuHeaderClickHolder clickHolder);

  @Nullable
  public MenuHeaderClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static MenuHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // view itself.
    return ViewDataBinding.<MenuHeaderViewHolderBinding>inflateInternal(inflater, R.layout.menu_header_view_holder, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MenuHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the returned root view has no parent until the caller adds
    // it.
    return ViewDataBinding.<MenuHeaderViewHolderBinding>inflateInternal(inflater, R.layout.menu_header_view_holder, null, false, bindingComponent);
  }

  public static MenuHeaderViewHolderBinding bind(@NonNull View view) {
    // Wraps an already inflated menu_header_view_holder view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuHeaderViewHolderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MenuHeaderViewHolderBinding)bind(bindingComponent, view, R.layout.menu_header_view_holder);
  }
}
