/*
 * Declares the typed view fields of the news list item layout and its three variables: a click
 * holder, the item data and a position. Their setters are abstract, so a subclass decides which
 * changes mark the binding dirty and schedule a rebind. The getters return whatever was last
 * stored, which is null until a setter runs. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the menu_my_news_view_holder layout. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.CircleImageView;
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData;

public abstract class MenuMyNewsViewHolderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These fields are protected so subclass setters can write them directly. Nothing here copies
     * or checks the values.
     */
    protected MenuNewsClickHolder mClickHolder;
    protected MenuMyNewsViewData mData;
    protected Integer mPosition;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bigThumbnailImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expireDateTextView;
    @NonNull
    public final View multiResDummyView;
    @NonNull
    public final View redDotView;
    @NonNull
    public final CircleImageView smallThumbnailImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    /**
     * Stores the view references the subclass resolved from the layout. Callers must pass them in
     * the declared order, because several parameters share a type and a swap would still compile.
     */
    protected MenuMyNewsViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bigThumbnailImageView
        , androidx.appcompat.widget.AppCompatTextView descTextView
        , androidx.appcompat.widget.AppCompatTextView expireDateTextView
        , View multiResDummyView
        , View redDotView
        , CircleImageView smallThumbnailImageView
        , androidx.appcompat.widget.AppCompatTextView timeTextView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigThumbnailImageView = bigThumbnailImageView;
        this.descTextView = descTextView;
        this.expireDateTextView = expireDateTextView;
        this.multiResDummyView = multiResDummyView;
        this.redDotView = redDotView;
        this.smallThumbnailImageView = smallThumbnailImageView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }
    /**
     * The implementation stores the holder and also marks the binding dirty.
     */
    public abstract void setClickHolder(@Nullable MenuNewsClickHolder clickHolder);
    @Nullable
    public MenuNewsClickHolder getClickHolder() {
        return mClickHolder;
    }

    public abstract void setData(@Nullable MenuMyNewsViewData data);
    @Nullable
    public MenuMyNewsViewData getData() {
        return mData;
    }

    /**
     * The implementation only stores the value; it triggers no rebind.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Delegates with the default component, which in turn inflates with no parent and attachToRoot
     * false.
     */
    @NonNull
    public static MenuMyNewsViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated view is added to root; root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static MenuMyNewsViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MenuMyNewsViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MenuMyNewsViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_my_news_view_holder, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MenuMyNewsViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (MenuMyNewsViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_my_news_view_holder, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static MenuMyNewsViewHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuMyNewsViewHolderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MenuMyNewsViewHolderBinding)bind(component, view, R.layout.menu_my_news_view_holder);
    }
}
