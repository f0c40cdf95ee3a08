/*
 * Abstract data-binding class for the main_special_fragment layout. It exposes a
 * ScrollHelperRecyclerView, a TickerButton and the ConstraintLayout around that button as final
 * fields, and it has no bound variables. The static inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the component-taking versions,
 * which pass the layout id to ViewDataBinding so the library can create the concrete subclass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.main.recommend.TickerButton;

public abstract class MainSpecialFragmentBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the view the subclass resolved.
   */
  @NonNull
  public final ScrollHelperRecyclerView specialRecyclerView;

  /**
   * TickerButton sits inside specialTickerLayout, and both are exposed so callers can handle the
   * button and its container separately.
   */
  @NonNull
  public final TickerButton specialTickerButton;

  @NonNull
  public final ConstraintLayout specialTickerLayout;

  /**
   * The argument order (recycler, ticker button, ticker layout) must match what the subclass
   * passes.
   */
  protected MainSpecialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollHelperRecyclerView specialRecyclerView, TickerButton specialTickerButton,
      ConstraintLayout specialTickerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialRecyclerView = specialRecyclerView;
    this.specialTickerButton = specialTickerButton;
    this.specialTickerLayout = specialTickerLayout;
  }

  @NonNull
  public static MainSpecialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSpecialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSpecialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<MainSpecialFragmentBinding>inflateInternal(inflater, R.layout.main_special_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainSpecialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container itself.
    return ViewDataBinding.<MainSpecialFragmentBinding>inflateInternal(inflater, R.layout.main_special_fragment, null, false, component);
  }

  public static MainSpecialFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSpecialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view from main_special_fragment, because bind finds the binding
    // class by that layout id.
    return (MainSpecialFragmentBinding)bind(component, view, R.layout.main_special_fragment);
  }
}
