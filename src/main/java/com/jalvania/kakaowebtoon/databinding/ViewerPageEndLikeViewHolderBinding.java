/*
 * Declares the single view of viewer_page_end_like_view_holder, a ViewerThumbUpView, and the
 * static ways to obtain a binding. Inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to deprecated ones, which give the layout id to the data
 * binding library. inflate builds a new view tree, while bind wraps one that is already inflated.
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

/**
 * Binding for the scroll viewer's like row.
 */
public abstract class ViewerPageEndLikeViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.ViewerThumbUpView thumbUpView;

  /**
   * Only thumbUpView is exposed; the root view is reached through getRoot of the base class.
   */
  protected ViewerPageEndLikeViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obnevik.kakaowebtoon.customview.widget.ViewerThumbUpView thumbUpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbUpView = thumbUpView;
  }

  @NonNull
  public static ViewerPageEndLikeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands on the default component, looked up on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndLikeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndLikeViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_like_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerPageEndLikeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndLikeViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndLikeViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_like_view_holder, null, false, component);
  }

  public static ViewerPageEndLikeViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndLikeViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns.
    return (ViewerPageEndLikeViewHolderBinding)bind(component, view, R.layout.viewer_page_end_like_view_holder);
  }
}
