/*
 * Declares the six typed views of raffle_fragment and the static ways to obtain them. Every
 * inflate and bind overload passes R.layout.raffle_fragment to ViewDataBinding, which builds the
 * concrete subclass that fills these fields. Overloads without a component argument supply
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

/**
 * Views of the raffle result page: back button, title, prize image, prize name, received date and the close button.
 */
public abstract class RaffleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton backButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton closeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView receivedDateTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView winningImageView;

  /**
   * The subclass passes the views already resolved, in the order back button, close button, name,
   * received date, title, image. _localFieldCount is forwarded to the base class.
   */
  protected RaffleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      androidx.appcompat.widget.AppCompatButton closeButton,
      androidx.appcompat.widget.AppCompatTextView nameTextView,
      androidx.appcompat.widget.AppCompatTextView receivedDateTextView,
      androidx.appcompat.widget.AppCompatTextView titleTextView,
      androidx.appcompat.widget.AppCompatImageView winningImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.nameTextView = nameTextView;
    this.receivedDateTextView = receivedDateTextView;
    this.titleTextView = titleTextView;
    this.winningImageView = winningImageView;
  }

  @NonNull
  public static RaffleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and continues to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaffleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id; the type argument only casts
    // its result.
    return ViewDataBinding.<RaffleFragmentBinding>inflateInternal(inflater, R.layout.raffle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RaffleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Continues through the component overload below, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaffleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose own layout_ attributes
    // are not applied.
    return ViewDataBinding.<RaffleFragmentBinding>inflateInternal(inflater, R.layout.raffle_fragment, null, false, component);
  }

  public static RaffleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaffleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the component first, then the view and layout id, and the
    // result is cast to this type.
    return (RaffleFragmentBinding)bind(component, view, R.layout.raffle_fragment);
  }
}
