/*
 * Holds the views of my_info_fragment as public final fields, plus four click holders that a
 * concrete subclass stores through its setters. Callers obtain it through the static inflate and
 * bind methods. Their non-deprecated forms pass DataBindingUtil's default component to the
 * deprecated forms, which call into ViewDataBinding. Each getter returns only what the subclass
 * stored, so it reads null until its setter has been called with a value.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

@SuppressWarnings("unused")
public abstract class MyInfoFragmentBinding extends ViewDataBinding {
  /**
   * The holders are protected so the subclass can write them in its setter implementations. This
   * class only reads them back.
   */
  protected MenuClickHolder mOnAccountDeleteClickHolder;

  protected MenuClickHolder mOnBackClickHolder;

  protected MenuClickHolder mOnLogOutClickHolder;

  protected MenuClickHolder mOnNickNameClickHolder;

  @NonNull
  public final AppCompatTextView copyButton;

  @NonNull
  public final AppCompatTextView deleteAccountTextView;

  @NonNull
  public final AppCompatTextView logoutTextView;

  @NonNull
  public final ConstraintLayout myInfoConstraintLayout;

  @NonNull
  public final AppCompatTextView nickNameLabelTextView;

  @NonNull
  public final AppCompatTextView nickNameTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View underLineView1;

  @NonNull
  public final View underLineView2;

  @NonNull
  public final AppCompatTextView userAccountLabelTextView;

  @NonNull
  public final AppCompatTextView userAccountTextView;

  @NonNull
  public final AppCompatTextView userIdLabelTextView;

  @NonNull
  public final AppCompatTextView userIdTextView;

  @NonNull
  public final ConstraintLayout userInfoConstraintLayout;

  /**
   * The subclass passes the views it found, in the order the fields are declared. Each is final
   * and assigned only here.
   */
  protected MyInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView copyButton, AppCompatTextView deleteAccountTextView,
      AppCompatTextView logoutTextView, ConstraintLayout myInfoConstraintLayout,
      AppCompatTextView nickNameLabelTextView, AppCompatTextView nickNameTextView,
      AppCompatTextView titleTextView, View underLineView1, View underLineView2,
      AppCompatTextView userAccountLabelTextView, AppCompatTextView userAccountTextView,
      AppCompatTextView userIdLabelTextView, AppCompatTextView userIdTextView,
      ConstraintLayout userInfoConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.deleteAccountTextView = deleteAccountTextView;
    this.logoutTextView = logoutTextView;
    this.myInfoConstraintLayout = myInfoConstraintLayout;
    this.nickNameLabelTextView = nickNameLabelTextView;
    this.nickNameTextView = nickNameTextView;
    this.titleTextView = titleTextView;
    this.underLineView1 = underLineView1;
    this.underLineView2 = underLineView2;
    this.userAccountLabelTextView = userAccountLabelTextView;
    this.userAccountTextView = userAccountTextView;
    this.userIdLabelTextView = userIdLabelTextView;
    this.userIdTextView = userIdTextView;
    this.userInfoConstraintLayout = userInfoConstraintLayout;
  }

  /**
   * Each setter is abstract, so the subclass owns the field write. The matching getter below just
   * returns the protected field.
   */
  public abstract void setOnAccountDeleteClickHolder(@Nullable MenuClickHolder onAccountDelete);

  @Nullable
  public MenuClickHolder getOnAccountDeleteClickHolder() {
    return mOnAccountDeleteClickHolder;
  }

  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBack);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  public abstract void setOnLogOutClickHolder(@Nullable MenuClickHolder onLogOut);

  @Nullable
  public MenuClickHolder getOnLogOutClickHolder() {
    return mOnLogOutClickHolder;
  }

  public abstract void setOnNickNameClickHolder(@Nullable MenuClickHolder onClick);

  @Nullable
  public MenuClickHolder getOnNickNameClickHolder() {
    return mOnNickNameClickHolder;
  }

  @NonNull
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The layout goes under root and is attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyInfoFragmentBinding bind(@NonNull View view) {
    // view must already be inflated from my_info_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates from the layout id and returns the binding created for that view.
    return ViewDataBinding.<MyInfoFragmentBinding>inflateInternal(inflater, R.layout.my_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyInfoFragmentBinding>inflateInternal(inflater, R.layout.my_info_fragment, null, false, component);
  }

  @Deprecated
  public static MyInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of my_info_fragment.
    return (MyInfoFragmentBinding)bind(component, view, R.layout.my_info_fragment);
  }
}
