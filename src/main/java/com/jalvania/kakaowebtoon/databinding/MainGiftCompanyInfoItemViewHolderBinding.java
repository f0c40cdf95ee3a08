/*
 * Gives typed access to two views of the main_gift_company_info_item_view_holder layout: the
 * FrameLayout companyInfo and the text view giftText. The layout declares no data variables. The
 * static inflate and bind methods pass this layout resource to the data binding library and cast
 * its result to this type; the concrete subclass supplies the views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Only two views are exposed as fields; the concrete subclass keeps the root and the included
 * layout's binding privately.
 */
public abstract class MainGiftCompanyInfoItemViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout companyInfo;
    @NonNull
    public final AppCompatTextView giftText;

    /**
     * Stores the two views exactly as the subclass passes them.
     */
    protected MainGiftCompanyInfoItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout companyInfo, AppCompatTextView giftText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyInfo = companyInfo;
        this.giftText = giftText;
    }



    /**
     * Uses the default binding component and forwards to the four-argument overload.
     */
    @NonNull
    public static MainGiftCompanyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainGiftCompanyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates this layout into the given parent, which also supplies its layout parameters.
     */
    @Deprecated
    @NonNull
    public static MainGiftCompanyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainGiftCompanyInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_company_info_item_view_holder, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @Deprecated
    @NonNull
    public static MainGiftCompanyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainGiftCompanyInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_company_info_item_view_holder, null, false, component);
    }
    /**
     * Expects the root of an already inflated copy of this layout.
     */
    public static MainGiftCompanyInfoItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainGiftCompanyInfoItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainGiftCompanyInfoItemViewHolderBinding)bind(component, view, R.layout.main_gift_company_info_item_view_holder);
    }
}
