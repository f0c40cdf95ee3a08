/*
 * Abstract data-binding class for the main_special_bridge_fragment layout. It exposes the layout's
 * views as public final fields and declares no bound variables. The protected constructor receives
 * each view already resolved and stores it, so the fields are set once and never change. Static
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking versions, which call ViewDataBinding.inflateInternal or bind with the layout
 * id; the library then chooses the concrete subclass, whose constructor supplies the views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ScrollHelperViewPager2;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public abstract class MainSpecialBridgeFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout bottomButtonLayout;

  /**
   * Declared as ScrollHelperViewPager2, so callers reach that class's own members without a cast.
   */
  @NonNull
  public final ScrollHelperViewPager2 bridgeViewPager2;

  @NonNull
  public final AppCompatImageView decorationImage;

  @NonNull
  public final AppCompatTextView gotoEventButton;

  @NonNull
  public final AppCompatButton gotoWebtoonButton;

  /**
   * Same field name as the container in the activity binding, but here the view is a
   * StatusBarConstraintLayout, not a StatusBarFrameLayout.
   */
  @NonNull
  public final StatusBarConstraintLayout mainSpecialBridgeContainerLayout;

  /**
   * Typed as plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View topContainerLayout;

  /**
   * _localFieldCount goes to the base class, which sizes its observed-field slots from it. The
   * view arguments arrive in the order the subclass resolved them, and each is stored unchanged.
   */
  protected MainSpecialBridgeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, ConstraintLayout bottomButtonLayout,
      ScrollHelperViewPager2 bridgeViewPager2, AppCompatImageView decorationImage,
      AppCompatTextView gotoEventButton, AppCompatButton gotoWebtoonButton,
      StatusBarConstraintLayout mainSpecialBridgeContainerLayout, View topContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bridgeViewPager2 = bridgeViewPager2;
    this.decorationImage = decorationImage;
    this.gotoEventButton = gotoEventButton;
    this.gotoWebtoonButton = gotoWebtoonButton;
    this.mainSpecialBridgeContainerLayout = mainSpecialBridgeContainerLayout;
    this.topContainerLayout = topContainerLayout;
  }

  @NonNull
  public static MainSpecialBridgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSpecialBridgeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSpecialBridgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout by id and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<MainSpecialBridgeFragmentBinding>inflateInternal(inflater, R.layout.main_special_bridge_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainSpecialBridgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned binding's root has no parent.
    return ViewDataBinding.<MainSpecialBridgeFragmentBinding>inflateInternal(inflater, R.layout.main_special_bridge_fragment, null, false, component);
  }

  public static MainSpecialBridgeFragmentBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSpecialBridgeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from main_special_bridge_fragment, because bind
    // resolves the binding class from that layout id.
    return (MainSpecialBridgeFragmentBinding)bind(component, view, R.layout.main_special_bridge_fragment);
  }
}
