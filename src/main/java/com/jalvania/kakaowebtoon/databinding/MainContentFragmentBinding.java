/*
 * Data-binding base type for main_content_fragment. Its fields expose the main screen's bottom
 * navigation, header group, pager, search and side-menu buttons, preview container and status-bar
 * spacer, plus a view-model variable vm. The static inflate and bind overloads all route to
 * ViewDataBinding with the main_content_fragment layout id, which selects the generated subclass.
 * Overloads without a component use DataBindingUtil's default; the subclass supplies setVm, and
 * getVm returns what was last set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation;
import com.obnevik.kakaowebtoon.customview.widget.MainNavigationLayout;
import com.obnevik.kakaowebtoon.customview.widget.NoticePointImageView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewModel;

public abstract class MainContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  @NonNull
  public final StatusBarConstraintLayout mainContainerLayout;

  @NonNull
  public final View mainGradientView;

  @NonNull
  public final GroupAnimation mainHeaderGroup;

  @NonNull
  public final AppCompatTextView mainIndicatorTextView;

  @NonNull
  public final MainNavigationLayout mainViewPager;

  @NonNull
  public final StatusBarFrameLayout previewContainer;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final NoticePointImageView sideMenuButton;

  /**
   * Wraps a ViewStub rather than a view, so the tip layout's views exist only after the stub is
   * inflated.
   */
  @NonNull
  public final ViewStubProxy stupTipLayout;

  @NonNull
  public final View touchDefence;

  @NonNull
  public final Space underStatusBar;

  /**
   * Null until setVm is called; the subclass writes it and getVm reads it.
   */
  protected MainContentViewModel mVm;

  /**
   * Parameters arrive in alphabetical field order; the subclass supplies each from its slot in the
   * bindings array.
   */
  protected MainContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView mainBottomNavigationView, StatusBarConstraintLayout mainContainerLayout,
      View mainGradientView, GroupAnimation mainHeaderGroup,
      AppCompatTextView mainIndicatorTextView, MainNavigationLayout mainViewPager,
      StatusBarFrameLayout previewContainer, AppCompatImageButton searchButton,
      NoticePointImageView sideMenuButton, ViewStubProxy stupTipLayout, View touchDefence,
      Space underStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.mainContainerLayout = mainContainerLayout;
    this.mainGradientView = mainGradientView;
    this.mainHeaderGroup = mainHeaderGroup;
    this.mainIndicatorTextView = mainIndicatorTextView;
    this.mainViewPager = mainViewPager;
    this.previewContainer = previewContainer;
    this.searchButton = searchButton;
    this.sideMenuButton = sideMenuButton;
    this.stupTipLayout = stupTipLayout;
    this.touchDefence = touchDefence;
    this.underStatusBar = underStatusBar;
  }

  /**
   * Abstract so the generated subclass decides what storing a new view model involves.
   */
  public abstract void setVm(@Nullable MainContentViewModel vm);

  @Nullable
  public MainContentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and default component as the single-argument form, but the caller chooses the
    // parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainContentFragmentBinding>inflateInternal(inflater, R.layout.main_content_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainContentFragmentBinding>inflateInternal(inflater, R.layout.main_content_fragment, null, false, component);
  }

  public static MainContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete subclass, and the result is cast to this base type.
    return (MainContentFragmentBinding)bind(component, view, R.layout.main_content_fragment);
  }
}
