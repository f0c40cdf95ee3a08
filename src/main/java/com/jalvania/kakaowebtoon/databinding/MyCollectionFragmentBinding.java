/*
 * Exposes the views of the collection page layout and its view-model slot. Static factories either
 * inflate R.layout.my_collection_fragment or bind a view that is already inflated. Most fields are
 * views, but companyInfo is itself a binding for an included layout, so its views are reached
 * through that object. A generated subclass passes all of them to the constructor and implements
 * setVm. mVm stays null until set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView;
import com.obnevik.kakaowebtoon.customview.widget.MainLoadingView;
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewModel;

public abstract class MyCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MainLoadingView backgroundLoadingView;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A nested binding rather than a view. Code reaches the included layout's views through its own
   * fields.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final AppCompatTextView editBtnTextView;

  @NonNull
  public final AppCompatTextView loginBtnTextView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes that of every view it references.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final AppCompatTextView loginInfoTextView;

  @NonNull
  public final MyPageGridLayoutRecyclerView myPageRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * Null until setVm stores a view model. getVm returns it unchanged.
   */
  @Bindable
  protected MyCollectionViewModel mVm;

  /**
   * Receives the views in parameter order and stores each one in its field without checks.
   */
  protected MyCollectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainLoadingView backgroundLoadingView, View bottomGradient,
      ConstraintLayout bottomLayout, CompanyItemViewHolderBinding companyInfo,
      AppCompatTextView editBtnTextView, AppCompatTextView loginBtnTextView, Group loginGroup,
      AppCompatTextView loginInfoTextView, MyPageGridLayoutRecyclerView myPageRecyclerView,
      WebtoonSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.bottomGradient = bottomGradient;
    this.bottomLayout = bottomLayout;
    this.companyInfo = companyInfo;
    this.editBtnTextView = editBtnTextView;
    this.loginBtnTextView = loginBtnTextView;
    this.loginGroup = loginGroup;
    this.loginInfoTextView = loginInfoTextView;
    this.myPageRecyclerView = myPageRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable MyCollectionViewModel vm);

  @Nullable
  public MyCollectionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<MyCollectionFragmentBinding>inflateInternal(inflater, R.layout.my_collection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view carries no parent layout
    // parameters.
    return ViewDataBinding.<MyCollectionFragmentBinding>inflateInternal(inflater, R.layout.my_collection_fragment, null, false, component);
  }

  public static MyCollectionFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCollectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view and narrows the library's base return type with
    // a cast.
    return (MyCollectionFragmentBinding)bind(component, view, R.layout.my_collection_fragment);
  }
}
