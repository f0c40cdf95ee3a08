/*
 * Gives typed access to the views of the event screen layout: the back button, background layout,
 * coordinator container, recycler view and gradient view. Inflating goes through inflateInternal,
 * and wrapping an existing view tree goes through the base bind, both with
 * R.layout.event_fragment. Both paths produce the registered subclass, which calls the protected
 * constructor to fill the final fields once. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.event.EventBackgroundLayout;

public abstract class EventFragmentBinding extends ViewDataBinding {
  /**
   * 뒤로가기 버튼
   */
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * 배경 이미지 레이아웃
   */
  @NonNull
  public final EventBackgroundLayout eventBackgroundLayout;

  /**
   * 이벤트 컨테이너(Coordinator) 레이아웃
   */
  @NonNull
  public final CoordinatorLayout eventContainerLayout;

  /**
   * 이벤트 리사이클러 뷰
   */
  @NonNull
  public final ScrollHelperRecyclerView eventRecyclerview;

  /**
   * 그라데이션 뷰
   */
  @NonNull
  public final View topGradientView;

  /**
   * Stores the views exactly as a subclass supplies them. The _localFieldCount argument is the
   * number of observable fields to track, handed to ViewDataBinding.
   */
  protected EventFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, EventBackgroundLayout eventBackgroundLayout,
      CoordinatorLayout eventContainerLayout, ScrollHelperRecyclerView eventRecyclerview,
      View topGradientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.eventBackgroundLayout = eventBackgroundLayout;
    this.eventContainerLayout = eventContainerLayout;
    this.eventRecyclerview = eventRecyclerview;
    this.topGradientView = topGradientView;
  }

  @NonNull
  public static EventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the only value this overload adds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root; otherwise root is used only for
    // layout parameters.
    return ViewDataBinding.<EventFragmentBinding>inflateInternal(inflater, R.layout.event_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from one and is not attached.
    return ViewDataBinding.<EventFragmentBinding>inflateInternal(inflater, R.layout.event_fragment, null, false, component);
  }

  public static EventFragmentBinding bind(@NonNull View view) {
    // Expects the root of an already inflated event_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind pick the binding class, and the result is cast to this
    // type.
    return (EventFragmentBinding)bind(component, view, R.layout.event_fragment);
  }
}
