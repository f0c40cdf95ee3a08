/*
 * Declares the binding for the nickname fragment layout: seven view fields, two click holders, and
 * static factories that inflate or bind nick_name_fragment. The holder setters are abstract and
 * are supplied by a generated subclass; the getters return the protected fields those setters
 * write. The constructor receives the views already resolved, in a fixed order, and stores them as
 * final fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public abstract class NickNameFragmentBinding extends ViewDataBinding {
  /**
   * These view fields are final, so they keep pointing at the views found when the layout was
   * bound.
   */
  @NonNull
  public final AppCompatTextView banText;

  @NonNull
  public final AppCompatButton modifyButton;

  @NonNull
  public final ConstraintLayout nickNameContainerConstraintLayout;

  @NonNull
  public final AppCompatEditText nickNameEditText;

  @NonNull
  public final AppCompatTextView nickNameLabelTextVIew;

  @NonNull
  public final ConstraintLayout nickNameTextConstraintLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The back and OK actions each have their own holder, both of type MenuClickHolder. Each can be
   * null until its setter is called.
   */
  protected MenuClickHolder mOnBackClickHolder;

  protected MenuClickHolder mOnOkClickHolder;

  /**
   * The base class receives the component, root and local field count. The seven views follow in
   * the same order as the field declarations.
   */
  protected NickNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView banText, AppCompatButton modifyButton,
      ConstraintLayout nickNameContainerConstraintLayout, AppCompatEditText nickNameEditText,
      AppCompatTextView nickNameLabelTextVIew, ConstraintLayout nickNameTextConstraintLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banText = banText;
    this.modifyButton = modifyButton;
    this.nickNameContainerConstraintLayout = nickNameContainerConstraintLayout;
    this.nickNameEditText = nickNameEditText;
    this.nickNameLabelTextVIew = nickNameLabelTextVIew;
    this.nickNameTextConstraintLayout = nickNameTextConstraintLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  public abstract void setOnOkClickHolder(@Nullable MenuClickHolder onOkClickHolder);

  @Nullable
  public MenuClickHolder getOnOkClickHolder() {
    return mOnOkClickHolder;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component and delegate to the
   * deprecated versions that take a component.
   */
  @NonNull
  public static NickNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NickNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NickNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates nick_name_fragment into the given parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<NickNameFragmentBinding>inflateInternal(inflater, R.layout.nick_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NickNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<NickNameFragmentBinding>inflateInternal(inflater, R.layout.nick_name_fragment, null, false, component);
  }

  public static NickNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NickNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through the nick_name_fragment resource id and casts it to this type.
    return (NickNameFragmentBinding)bind(component, view, R.layout.nick_name_fragment);
  }
}
