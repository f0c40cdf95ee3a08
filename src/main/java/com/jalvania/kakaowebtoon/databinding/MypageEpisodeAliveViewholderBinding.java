/*
 * Binding for the mypage_episode_alive_viewholder layout. It holds four views: a content image, a
 * dim view, a select view and a title text. It also holds six bindable inputs: a click holder,
 * episode data, edit-mode, expired and selected flags, and a position. The inputs live in
 * protected fields that the getters return directly. Each setter is abstract, so the concrete
 * subclass controls how a new value reaches the views. The view fields are fixed at construction,
 * and inflation and binding go through ViewDataBinding with this layout id.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData;

public abstract class MypageEpisodeAliveViewholderBinding extends ViewDataBinding {

    @Bindable
    protected MyPageEpisodeClickHolder mClickHolder;
    @Bindable
    protected MyPageAliveViewData mData;
    /**
     * The three flags are boxed Booleans and stay null until set, so implementations have to treat
     * null as an unset state.
     */
    @Bindable
    protected Boolean mIsEditMode;
    @Bindable
    protected Boolean mIsExpired;
    @Bindable
    protected Boolean mIsSelected;
    /**
     * A boxed Integer, so null is a valid position before one is assigned.
     */
    @Bindable
    protected Integer mPosition;

    @NonNull
    public final ImageView contentImageView;

    @NonNull
    public final View dimView;

    @NonNull
    public final View selectView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Unlike the other item bindings, contentImageView is a plain ImageView. Two arguments are
     * plain View, so dimView and selectView must not be swapped.
     */
    protected MypageEpisodeAliveViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView contentImageView, View dimView, View selectView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImageView = contentImageView;
        this.dimView = dimView;
        this.selectView = selectView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static MypageEpisodeAliveViewholderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MypageEpisodeAliveViewholderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.mypage_episode_alive_viewholder under the given parent and returns the
        // binding for its root.
        return ViewDataBinding.<MypageEpisodeAliveViewholderBinding>inflateInternal(inflater, R.layout.mypage_episode_alive_viewholder, root, attachToRoot, component);
    }

    @NonNull
    public static MypageEpisodeAliveViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MypageEpisodeAliveViewholderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root has no layout params until it is added somewhere.
        return ViewDataBinding.<MypageEpisodeAliveViewholderBinding>inflateInternal(inflater, R.layout.mypage_episode_alive_viewholder, null, false, component);
    }

    public static MypageEpisodeAliveViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageEpisodeAliveViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this same layout, because the result is cast to this binding
        // type.
        return (MypageEpisodeAliveViewholderBinding)bind(component, view, R.layout.mypage_episode_alive_viewholder);
    }

    /**
     * The holder is stored for click handling, much like the content cell binding.
     */
    public abstract void setClickHolder(@Nullable MyPageEpisodeClickHolder clickHolder);
    @Nullable
    public MyPageAliveViewData getData() {
        return mData;
    }
    public abstract void setData(@Nullable MyPageAliveViewData data);
    @Nullable
    public MyPageEpisodeClickHolder getClickHolder() {
        return mClickHolder;
    }
    @Nullable
    public Boolean getIsEditMode() {
        return mIsEditMode;
    }
    /**
     * Edit mode, expiry and selection are separate inputs, so an implementation can reflect each
     * one on its own views.
     */
    public abstract void setIsEditMode(@Nullable Boolean isEditMode);
    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }
    public abstract void setIsSelected(@Nullable Boolean isSelected);
    @Nullable
    public Boolean getIsExpired() {
        return mIsExpired;
    }
    public abstract void setIsExpired(@Nullable Boolean isExpired);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    /**
     * The position is stored next to the data so both can be handed back together.
     */
    public abstract void setPosition(@Nullable Integer position);
}
