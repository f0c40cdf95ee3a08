/*
 * Declares the abstract data binding for gift_content_fragment, holding eight view references that
 * a subclass finds and passes to the constructor. The static inflate and bind overloads each end
 * in one of two library calls, inflateInternal or bind, with the layout id fixed. When no
 * component is given they fill in the default one, and they cast the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation;
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView;

public abstract class GiftContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final IndicatorTabView giftTabLayout;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final GroupAnimation headerGroup;

  @NonNull
  public final StatusBarFrameLayout previewContainer;

  @NonNull
  public final View tabBackgroundView;

  @NonNull
  public final Space tabLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The eight views arrive already found and cast. _localFieldCount goes to the superclass as the
   * number of observed fields.
   */
  protected GiftContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, IndicatorTabView giftTabLayout, ViewPager giftViewPager,
      GroupAnimation headerGroup, StatusBarFrameLayout previewContainer, View tabBackgroundView,
      Space tabLayout, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.giftTabLayout = giftTabLayout;
    this.giftViewPager = giftViewPager;
    this.headerGroup = headerGroup;
    this.previewContainer = previewContainer;
    this.tabBackgroundView = tabBackgroundView;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static GiftContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.gift_content_fragment and returns the binding for it,
    // attaching to parent only when attachToParent is true.
    return ViewDataBinding.<GiftContentFragmentBinding>inflateInternal(inflater, R.layout.gift_content_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static GiftContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attachment.
    return ViewDataBinding.<GiftContentFragmentBinding>inflateInternal(inflater, R.layout.gift_content_fragment, null, false, component);
  }

  public static GiftContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (GiftContentFragmentBinding)bind(component, view, R.layout.gift_content_fragment);
  }
}
