/*
 * Gives typed access to the views of the my_temp_fragment layout and holds one nullable vm
 * variable. The views are a loading view, a swipe-refresh container, a grid RecyclerView, a login
 * text and button with their Group, a bottom layout with a gradient and an edit text, and a nested
 * binding for the included companyInfo layout. Instances come from the inflate overloads, which
 * all resolve to inflateInternal with R.layout.my_temp_fragment, or from bind on an inflated view.
 * The concrete subclass supplies every view and stores the variable.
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
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempViewModel;

public abstract class MyTempFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MainLoadingView backgroundLoadingView;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * This field holds a separate binding object rather than a plain View, so the included layout's
   * children are reached through companyInfo's own fields. The subclass passes null here when that
   * slot was not found.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final AppCompatTextView editBtnTextView;

  @NonNull
  public final AppCompatTextView loginBtnTextView;

  /**
   * A ConstraintLayout Group is not a container. Setting its visibility shows or hides all the
   * views it references together.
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
   * Only the subclass's setVm writes this field, and getVm returns it, which is null before the
   * first setVm.
   */
  @Bindable
  protected MyTempViewModel mVm;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order in the subclass.
   * Each argument must stay paired with the cast for its own slot, or the fields get the wrong
   * views.
   */
  protected MyTempFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainLoadingView backgroundLoadingView, View bottomGradient, ConstraintLayout bottomLayout,
      CompanyItemViewHolderBinding companyInfo, AppCompatTextView editBtnTextView,
      AppCompatTextView loginBtnTextView, Group loginGroup, AppCompatTextView loginInfoTextView,
      MyPageGridLayoutRecyclerView myPageRecyclerView, WebtoonSwipeRefreshLayout refreshLayout) {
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

  public abstract void setVm(@Nullable MyTempViewModel vm);

  @Nullable
  public MyTempViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyTempFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the returned view is not
    // yet a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTempFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyTempFragmentBinding>inflateInternal(inflater, R.layout.my_temp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyTempFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload below passes a null root and false, so no parent layout parameters apply and
    // the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTempFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyTempFragmentBinding>inflateInternal(inflater, R.layout.my_temp_fragment, null, false, component);
  }

  public static MyTempFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTempFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binder the library builds for the view, and the cast narrows the
    // ViewDataBinding return type.
    return (MyTempFragmentBinding)bind(component, view, R.layout.my_temp_fragment);
  }
}
