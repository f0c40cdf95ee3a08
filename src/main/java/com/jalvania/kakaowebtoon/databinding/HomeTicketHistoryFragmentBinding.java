/*
 * Declares the typed binding for the ticket history screen. A back button, a title, an
 * IndicatorTabView, a ViewPager, login views and a StatusBarConstraintLayout content container are
 * all exposed as final fields. The one bindable variable is the back-click holder: the concrete
 * subclass implements its setter, and getOnBackClickHolder reads the value back. Static inflate
 * and bind methods resolve R.layout.home_ticket_history_fragment through ViewDataBinding, with the
 * shorter overloads supplying DataBindingUtil's default component to the deprecated ones.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView;

public abstract class HomeTicketHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final StatusBarConstraintLayout contentContainerLayout;

  @NonNull
  public final AppCompatTextView loginBtnTextView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final AppCompatTextView loginInfoTextView;

  @NonNull
  public final View mainGradientView;

  @NonNull
  public final IndicatorTabView ticketHistoryTabLayout;

  @NonNull
  public final ViewPager ticketHistoryViewPager;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Backing field for getOnBackClickHolder; it stays null until set.
   */
  protected MenuClickHolder mOnBackClickHolder;

  protected HomeTicketHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton,
      StatusBarConstraintLayout contentContainerLayout, AppCompatTextView loginBtnTextView,
      Group loginGroup, AppCompatTextView loginInfoTextView, View mainGradientView,
      IndicatorTabView ticketHistoryTabLayout, ViewPager ticketHistoryViewPager,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentContainerLayout = contentContainerLayout;
    this.loginBtnTextView = loginBtnTextView;
    this.loginGroup = loginGroup;
    this.loginInfoTextView = loginInfoTextView;
    this.mainGradientView = mainGradientView;
    this.ticketHistoryTabLayout = ticketHistoryTabLayout;
    this.ticketHistoryViewPager = ticketHistoryViewPager;
    this.titleTextView = titleTextView;
  }

  /**
   * The subclass implementation also sets a dirty bit, notifies property observers and requests a
   * rebind.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  @NonNull
  public static HomeTicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored; prefer the three-argument
    // overload when inflating into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels here; inflateInternal inflates the layout and returns its
    // binding cast to this class.
    return ViewDataBinding.<HomeTicketHistoryFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketHistoryFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_history_fragment, null, false, component);
  }

  public static HomeTicketHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which must have been inflated from this layout because the result is
    // cast to this class.
    return (HomeTicketHistoryFragmentBinding)bind(component, view, R.layout.home_ticket_history_fragment);
  }
}
