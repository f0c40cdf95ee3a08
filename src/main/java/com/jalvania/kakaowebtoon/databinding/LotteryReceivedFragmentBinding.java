/*
 * Declares the twelve view fields of lottery_received_fragment and the static methods that create
 * a binding for that layout. The constructor passes the component, root and local field count to
 * ViewDataBinding, then stores the views it is given in parameter order. inflate creates both the
 * view tree and its binding, while bind wraps a tree that is already inflated. Each method without
 * a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 * Every path ends in inflateInternal or the base bind with R.layout.lottery_received_fragment.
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
 * Views of the lucky draw result that was already received: the prize image on its background and four label and value rows.
 */
public abstract class LotteryReceivedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionText1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionText2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionText3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionText4;

  /**
   * receivedBackgroundView is typed as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final android.view.View receivedBackgroundView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView receivedImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView receivedTextView;

  /**
   * startButton is the only button field; the other eleven fields are text views, an image view
   * and a plain View.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton startButton;

  protected LotteryReceivedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView description1,
      androidx.appcompat.widget.AppCompatTextView description2,
      androidx.appcompat.widget.AppCompatTextView description3,
      androidx.appcompat.widget.AppCompatTextView description4,
      androidx.appcompat.widget.AppCompatTextView descriptionText1,
      androidx.appcompat.widget.AppCompatTextView descriptionText2,
      androidx.appcompat.widget.AppCompatTextView descriptionText3,
      androidx.appcompat.widget.AppCompatTextView descriptionText4,
      android.view.View receivedBackgroundView,
      androidx.appcompat.widget.AppCompatImageView receivedImageView,
      androidx.appcompat.widget.AppCompatTextView receivedTextView,
      androidx.appcompat.widget.AppCompatButton startButton) {
    // The subclass casts each slot before calling, in the same alphabetical order as these
    // parameters; this constructor only assigns them one to one.
    super(_bindingComponent, _root, _localFieldCount);
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.description4 = description4;
    this.descriptionText1 = descriptionText1;
    this.descriptionText2 = descriptionText2;
    this.descriptionText3 = descriptionText3;
    this.descriptionText4 = descriptionText4;
    this.receivedBackgroundView = receivedBackgroundView;
    this.receivedImageView = receivedImageView;
    this.receivedTextView = receivedTextView;
    this.startButton = startButton;
  }

  @NonNull
  public static LotteryReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotteryReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, cast by the
    // explicit type argument.
    return ViewDataBinding.<LotteryReceivedFragmentBinding>inflateInternal(inflater, R.layout.lottery_received_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LotteryReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so it behaves like inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotteryReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attachment is given, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<LotteryReceivedFragmentBinding>inflateInternal(inflater, R.layout.lottery_received_fragment, null, false, component);
  }

  public static LotteryReceivedFragmentBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate methods pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotteryReceivedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the view and layout id and returns it as a
    // ViewDataBinding, which is cast to this type.
    return (LotteryReceivedFragmentBinding)bind(component, view, R.layout.lottery_received_fragment);
  }
}
