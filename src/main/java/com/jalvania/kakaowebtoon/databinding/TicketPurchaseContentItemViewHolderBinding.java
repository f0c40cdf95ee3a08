/*
 * Declares the typed view fields and two variables, a click holder and the item data, for one
 * ticket purchase list item layout, plus static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ticket_purchase_content_item_view_holder,
 * and the result is cast to this type. Views arrive once through the constructor and are final.
 * The two variables live in protected fields that subclass setters write and the getters read
 * back.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.CenterLineTextView;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData;

public abstract class TicketPurchaseContentItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView allNum;
    @NonNull
    public final AppCompatTextView bonusTicketCountTextView;
    @NonNull
    public final ConstraintLayout box;
    @NonNull
    public final AppCompatImageView cashIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final CenterLineTextView originalPrice;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final ConstraintLayout ticketContentLayout;
    /**
     * Both fields stay null until their setters run, and the getters return whatever was last
     * stored, null included.
     */
    protected TicketPurchaseClickHolder mClickHolder;
    protected TicketPurchaseContentViewData mData;

    /**
     * Receives the views the subclass resolved from the inflated layout. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected TicketPurchaseContentItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView allNum, AppCompatTextView bonusTicketCountTextView, ConstraintLayout box,
        AppCompatImageView cashIcon, View dividerView, CenterLineTextView originalPrice,
        AppCompatTextView priceText, ConstraintLayout ticketContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allNum = allNum;
        this.bonusTicketCountTextView = bonusTicketCountTextView;
        this.box = box;
        this.cashIcon = cashIcon;
        this.dividerView = dividerView;
        this.originalPrice = originalPrice;
        this.priceText = priceText;
        this.ticketContentLayout = ticketContentLayout;
    }

    /**
     * The implementation stores the holder in mClickHolder, the field that getClickHolder returns.
     */
    public abstract void setClickHolder(@Nullable TicketPurchaseClickHolder clickHolder);

    @Nullable
    public TicketPurchaseClickHolder getClickHolder() {
        return mClickHolder;
    }

    /**
     * The implementation stores the item in mData, the field that getData returns.
     */
    public abstract void setData(@Nullable TicketPurchaseContentViewData data);

    @Nullable
    public TicketPurchaseContentViewData getData() {
        return mData;
    }

    @NonNull
    public static TicketPurchaseContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null when the app never set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketPurchaseContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TicketPurchaseContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component explicitly, and the non-deprecated ones
        // delegate to them with the default.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ticket_purchase_content_item_view_holder, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TicketPurchaseContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is unattached and gets no parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ticket_purchase_content_item_view_holder, null, false, component);
    }

    public static TicketPurchaseContentItemViewHolderBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TicketPurchaseContentItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this item layout, so that bind yields this
        // binding type.
        return (TicketPurchaseContentItemViewHolderBinding)bind(component, view, R.layout.ticket_purchase_content_item_view_holder);
    }
}
