/*
 * Gives typed access to the ticket history screen's views (a back button, a plain view, an
 * IndicatorTabView, a ViewPager and a title text) and to the MenuClickHolder used for the back
 * action. The inflate overloads lead to inflateInternal with the ticket_history_fragment layout,
 * and the shorter ones supply DataBindingUtil.getDefaultComponent(). bind wraps a view already
 * inflated from that layout. Storing the holder is left to the abstract setOnBackClickHolder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView;

public abstract class TicketHistoryFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View mainGradientView;

  @NonNull
  public final IndicatorTabView ticketHistoryTabLayout;

  @NonNull
  public final ViewPager ticketHistoryViewPager;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Returned by getOnBackClickHolder; null until a holder is set.
   */
  protected MenuClickHolder mOnBackClickHolder;

  /**
   * The subclass passes in views it has already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected TicketHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, View mainGradientView,
      IndicatorTabView ticketHistoryTabLayout, ViewPager ticketHistoryViewPager,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.mainGradientView = mainGradientView;
    this.ticketHistoryTabLayout = ticketHistoryTabLayout;
    this.ticketHistoryViewPager = ticketHistoryViewPager;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the holder in mOnBackClickHolder, which getOnBackClickHolder then
   * returns.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  @NonNull
  public static TicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument reaches inflateInternal unchanged; the non-deprecated forms use the
    // default component.
    return ViewDataBinding.<TicketHistoryFragmentBinding>inflateInternal(inflater, R.layout.ticket_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the screen is returned detached.
    return ViewDataBinding.<TicketHistoryFragmentBinding>inflateInternal(inflater, R.layout.ticket_history_fragment, null, false, component);
  }

  public static TicketHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view already inflated from this layout rather than inflating again.
    return (TicketHistoryFragmentBinding)bind(component, view, R.layout.ticket_history_fragment);
  }
}
