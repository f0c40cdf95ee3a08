/*
 * Abstract binding for the purchased-detail dialog layout, holding eight views as public final
 * fields plus a bindable MyPurchasedDetailViewModel. Its static inflate and bind factories all end
 * in inflateInternal or bind with R.layout.my_purchased_detail_dialog_fragment. The overloads
 * lacking a component use DataBindingUtil.getDefaultComponent(). The view model is written only
 * through the abstract setVm, which a concrete subclass implements, and is read back with getVm.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel;

public abstract class MyPurchasedDetailDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomGradient;

  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final View gnbView;

  @NonNull
  public final AppCompatTextView gotoWebtoonHomeTextView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Bindable
  protected MyPurchasedDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already resolved from the layout and stay fixed.
   */
  protected MyPurchasedDetailDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomGradient, AppCompatImageButton closeImageButton,
      AppCompatTextView emptyTextView, Group emptyViewGroup, View gnbView,
      AppCompatTextView gotoWebtoonHomeTextView, RecyclerView mainRecyclerView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradient = bottomGradient;
    this.closeImageButton = closeImageButton;
    this.emptyTextView = emptyTextView;
    this.emptyViewGroup = emptyViewGroup;
    this.gnbView = gnbView;
    this.gotoWebtoonHomeTextView = gotoWebtoonHomeTextView;
    this.mainRecyclerView = mainRecyclerView;
    this.titleTextView = titleTextView;
  }

  public abstract void setVm(@Nullable MyPurchasedDetailViewModel vm);

  /**
   * Returns null until setVm has been called, or after it is called with null.
   */
  @Nullable
  public MyPurchasedDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyPurchasedDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated views become children of root; otherwise root is
    // consulted only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPurchasedDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPurchasedDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_detail_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchasedDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPurchasedDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout comes back detached and unattached.
    return ViewDataBinding.<MyPurchasedDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_detail_dialog_fragment, null, false, component);
  }

  public static MyPurchasedDetailDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasedDetailDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a my_purchased_detail_dialog_fragment layout for the cast to hold.
    return (MyPurchasedDetailDialogFragmentBinding)bind(component, view, R.layout.my_purchased_detail_dialog_fragment);
  }
}
