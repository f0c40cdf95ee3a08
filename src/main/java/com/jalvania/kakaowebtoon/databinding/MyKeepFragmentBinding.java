/*
 * Typed holder for the eleven members of the my_keep_fragment layout, with static factories that
 * inflate or bind it. Fields are public and final and are set once by the constructor from views a
 * subclass has already looked up, so callers read them directly instead of searching the tree.
 * companyInfo is a nested binding that wraps one child view, not a raw view. Inflate overloads
 * route through ViewDataBinding.inflateInternal with the layout id and bind overloads through
 * ViewDataBinding.bind; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MyKeepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.MainLoadingView backgroundLoadingView;

  @NonNull
  public final android.view.View bottomGradient;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  /**
   * A nested binding rather than a View, so its own fields give access to that child's views;
   * MyKeepFragmentBindingImpl passes null here when slot 2 was empty.
   */
  @NonNull
  public final com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editBtnTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loginBtnTextView;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group loginGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loginInfoTextView;

  @NonNull
  public final com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView myPageRecyclerView;

  @NonNull
  public final androidx.widget.WebtoonSwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView sortBtnImageView;

  /**
   * Parameter order decides which view lands in which field; a subclass that swaps two arguments
   * of the same type, such as the three AppCompatTextView ones, still compiles and silently
   * mislabels them.
   */
  protected MyKeepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obnevik.kakaowebtoon.customview.widget.MainLoadingView backgroundLoadingView,
      android.view.View bottomGradient,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding companyInfo,
      androidx.appcompat.widget.AppCompatTextView editBtnTextView,
      androidx.appcompat.widget.AppCompatTextView loginBtnTextView,
      androidx.constraintlayout.widget.Group loginGroup,
      androidx.appcompat.widget.AppCompatTextView loginInfoTextView,
      com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView myPageRecyclerView,
      androidx.widget.WebtoonSwipeRefreshLayout refreshLayout, android.widget.ImageView sortBtnImageView) {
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
    this.sortBtnImageView = sortBtnImageView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MyKeepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyKeepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyKeepFragmentBinding>inflateInternal(inflater, R.layout.my_keep_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static MyKeepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyKeepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyKeepFragmentBinding>inflateInternal(inflater, R.layout.my_keep_fragment, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component; the cast narrows the library
   * result.
   */
  public static MyKeepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyKeepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyKeepFragmentBinding)bind(component, view, R.layout.my_keep_fragment);
  }
}
