/*
 * Holds typed references to the seven views of the cash_friends_video_fragment layout, so a
 * fragment can reach them without looking each one up. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The concrete subclass then walks the view tree and passes the views it
 * finds into the protected constructor. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the binding only exposes
 * views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.cash.CashFriendsVideoView;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public abstract class CashFriendsVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View closeGradientView;

  @NonNull
  public final View progressGradientView;

  @NonNull
  public final StatusBarConstraintLayout videoLayout;

  @NonNull
  public final ProgressBar videoRemainTimeProgressView;

  @NonNull
  public final AppCompatTextView videoRemainTimeTextView;

  @NonNull
  public final CashFriendsVideoView videoView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0. Each view is stored once in a final field, so these references cannot change after
   * construction.
   */
  protected CashFriendsVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, View closeGradientView, View progressGradientView,
      StatusBarConstraintLayout videoLayout, ProgressBar videoRemainTimeProgressView,
      AppCompatTextView videoRemainTimeTextView, CashFriendsVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.closeGradientView = closeGradientView;
    this.progressGradientView = progressGradientView;
    this.videoLayout = videoLayout;
    this.videoRemainTimeProgressView = videoRemainTimeProgressView;
    this.videoRemainTimeTextView = videoRemainTimeTextView;
    this.videoView = videoView;
  }

  @NonNull
  public static CashFriendsVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashFriendsVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashFriendsVideoFragmentBinding>inflateInternal(inflater, R.layout.cash_friends_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CashFriendsVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashFriendsVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned view is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<CashFriendsVideoFragmentBinding>inflateInternal(inflater, R.layout.cash_friends_video_fragment, null, false, component);
  }

  public static CashFriendsVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashFriendsVideoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build, so view must be the
    // root of this layout for the cast to hold.
    return (CashFriendsVideoFragmentBinding)bind(component, view, R.layout.cash_friends_video_fragment);
  }
}
