/*
 * Declares the typed view fields of the ticket purchase screen layout, among them a nested
 * CompanyItemViewHolderBinding for the company section, plus one variable: a MenuClickHolder for
 * the back action. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.ticket_purchase_fragment, and the non-deprecated ones pass
 * DataBindingUtil's default component. The views are final and set once in the constructor. The
 * variable sits in a protected field that subclasses write.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public abstract class TicketPurchaseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addCashTextView;
    @NonNull
    public final AppCompatImageButton backButton;
    /**
     * Holds a child binding over the company section rather than a view, so the views inside it
     * are reached through that binding's own fields.
     */
    @NonNull
    public final CompanyItemViewHolderBinding companyInfo;
    @NonNull
    public final View gradientView;
    @NonNull
    public final AppCompatTextView loginBtnTextView;
    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references at once.
     */
    @NonNull
    public final Group loginGroup;
    @NonNull
    public final AppCompatTextView loginInfoTextView;
    @NonNull
    public final AppCompatTextView notSellTextView;
    @NonNull
    public final RecyclerView ticketPurchaseRecyclerView;
    @NonNull
    public final AppCompatTextView titleDetailTextView;
    @NonNull
    public final AppCompatTextView titleTextView;
    /**
     * Null until setOnBackClickHolder runs. While it is null, back clicks do nothing.
     */
    protected MenuClickHolder mOnBackClickHolder;

    /**
     * Receives views and the company binding that the subclass resolved from the inflated layout.
     * _localFieldCount tells ViewDataBinding how many observable fields it tracks.
     */
    protected TicketPurchaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView addCashTextView, AppCompatImageButton backButton,
        CompanyItemViewHolderBinding companyInfo, View gradientView, AppCompatTextView loginBtnTextView,
        Group loginGroup, AppCompatTextView loginInfoTextView, AppCompatTextView notSellTextView,
        RecyclerView ticketPurchaseRecyclerView, AppCompatTextView titleDetailTextView,
        AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCashTextView = addCashTextView;
        this.backButton = backButton;
        this.companyInfo = companyInfo;
        this.gradientView = gradientView;
        this.loginBtnTextView = loginBtnTextView;
        this.loginGroup = loginGroup;
        this.loginInfoTextView = loginInfoTextView;
        this.notSellTextView = notSellTextView;
        this.ticketPurchaseRecyclerView = ticketPurchaseRecyclerView;
        this.titleDetailTextView = titleDetailTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * The implementation stores the holder in mOnBackClickHolder, the field that
     * getOnBackClickHolder returns.
     */
    public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

    @Nullable
    public MenuClickHolder getOnBackClickHolder() {
        return mOnBackClickHolder;
    }

    @NonNull
    public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot true also adds the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component explicitly, and the non-deprecated ones pass
        // the default here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ticket_purchase_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TicketPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ticket_purchase_fragment, null, false, component);
    }

    public static TicketPurchaseFragmentBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TicketPurchaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from ticket_purchase_fragment, so that bind yields this
        // binding type.
        return (TicketPurchaseFragmentBinding)bind(component, view, R.layout.ticket_purchase_fragment);
    }
}
