/*
 * Abstract data binding for the coupon entry screen. It holds typed references to twelve views and
 * two click-holder variables, and leaves the setters for those variables to a subclass. The
 * inflate and bind overloads without a component use DataBindingUtil's default component. All of
 * them end in ViewDataBinding with the coupon_fragment layout id. The superclass finds the
 * subclass instance and runs its bindings; this class only exposes the views and the two
 * variables.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class CouponFragmentBinding extends ViewDataBinding {
  /**
   * Backing field for the back-click variable. The getter reads it directly, while the abstract
   * setter is where a subclass stores it.
   */
  protected MenuClickHolder mOnBackClickHolder;

  /**
   * Backing field for the OK-click variable, read the same way as mOnBackClickHolder.
   */
  protected MenuClickHolder mOnOkClickHolder;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * containerLayout and couponConstraintLayout are separate ConstraintLayout references, each tied
   * to its own view in the layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout couponConstraintLayout;

  @NonNull
  public final AppCompatEditText couponEditText;

  @NonNull
  public final AppCompatImageButton customerButton;

  @NonNull
  public final View gradientView;

  /**
   * noticeText, noticeText2 and noticeText3 all share the DrawableLeftTopTextView type but are
   * separate views.
   */
  @NonNull
  public final DrawableLeftTopTextView noticeText;

  @NonNull
  public final DrawableLeftTopTextView noticeText2;

  @NonNull
  public final DrawableLeftTopTextView noticeText3;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Space widthGuide;

  /**
   * The view arguments come in alphabetical order of field name. A subclass must pass them in
   * exactly this order, because several share a type and a swap would still compile.
   */
  protected CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, ConstraintLayout containerLayout,
      ConstraintLayout couponConstraintLayout, AppCompatEditText couponEditText,
      AppCompatImageButton customerButton, View gradientView, DrawableLeftTopTextView noticeText,
      DrawableLeftTopTextView noticeText2, DrawableLeftTopTextView noticeText3,
      AppCompatButton okButton, AppCompatTextView titleTextView, Space widthGuide) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.couponConstraintLayout = couponConstraintLayout;
    this.couponEditText = couponEditText;
    this.customerButton = customerButton;
    this.gradientView = gradientView;
    this.noticeText = noticeText;
    this.noticeText2 = noticeText2;
    this.noticeText3 = noticeText3;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
    this.widthGuide = widthGuide;
  }

  /**
   * Accepts null. The getter returns only what the subclass assigned to mOnBackClickHolder.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  /**
   * Accepts null, like setOnBackClickHolder.
   */
  public abstract void setOnOkClickHolder(@Nullable MenuClickHolder onOkClickHolder);

  @Nullable
  public MenuClickHolder getOnOkClickHolder() {
    return mOnOkClickHolder;
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload with the default component. Attaching is left to
    // inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates coupon_fragment and returns its binding. parent may be null only
    // when attachToParent is false.
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent for layout params.
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, null, false, component);
  }

  public static CouponFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a binding of this type; a view from another
    // layout would not produce one.
    return (CouponFragmentBinding)bind(component, view, R.layout.coupon_fragment);
  }
}
