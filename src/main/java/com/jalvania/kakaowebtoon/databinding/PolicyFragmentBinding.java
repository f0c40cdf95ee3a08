/*
 * Declares the views and the back-click variable of a policy screen layout for data binding,
 * leaving setOnBackClickHolder to a subclass. The constructor only stores views the caller has
 * already located. The static inflate and bind methods all end in inflateInternal or bind with
 * R.layout.policy_fragment. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public abstract class PolicyFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final View dividerView1;

    @NonNull
    public final View dividerView2;

    @NonNull
    public final View dividerView3;

    @NonNull
    public final View dividerView4;

    @NonNull
    public final View dividerView5;

    /**
     * As a ConstraintLayout Group, koreaTerms sets visibility for all the views it references at
     * once.
     */
    @NonNull
    public final Group koreaTerms;

    @NonNull
    public final ConstraintLayout policyLayout;

    /**
     * Each terms text view is paired with an icon field of the same name plus Icon, six pairs in
     * all.
     */
    @NonNull
    public final AppCompatTextView termsCustomized;

    @NonNull
    public final AppCompatImageView termsCustomizedIcon;

    @NonNull
    public final AppCompatTextView termsOperational;

    @NonNull
    public final AppCompatImageView termsOperationalIcon;

    @NonNull
    public final AppCompatTextView termsPayment;

    @NonNull
    public final AppCompatImageView termsPaymentIcon;

    @NonNull
    public final AppCompatTextView termsPersonal;

    @NonNull
    public final AppCompatImageView termsPersonalIcon;

    @NonNull
    public final AppCompatTextView termsUse;

    @NonNull
    public final AppCompatImageView termsUseIcon;

    @NonNull
    public final AppCompatTextView termsYouth;

    @NonNull
    public final AppCompatImageView termsYouthIcon;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Protected so the subclass that implements setOnBackClickHolder can store the holder. It is
     * null until set, and getOnBackClickHolder returns it unchanged.
     */
    protected MenuClickHolder mOnBackClickHolder;

    protected PolicyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton backButton, FrameLayout containerLayout, View dividerView1,
            View dividerView2, View dividerView3, View dividerView4, View dividerView5,
            Group koreaTerms, ConstraintLayout policyLayout, AppCompatTextView termsCustomized,
            AppCompatImageView termsCustomizedIcon, AppCompatTextView termsOperational,
            AppCompatImageView termsOperationalIcon, AppCompatTextView termsPayment,
            AppCompatImageView termsPaymentIcon, AppCompatTextView termsPersonal,
            AppCompatImageView termsPersonalIcon, AppCompatTextView termsUse,
            AppCompatImageView termsUseIcon, AppCompatTextView termsYouth,
            AppCompatImageView termsYouthIcon, AppCompatTextView titleTextView) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track. The view
        // arguments after it are stored without checks, and several share a type, such as the five
        // dividers and the paired text views, so a swapped argument still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.dividerView1 = dividerView1;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
        this.dividerView4 = dividerView4;
        this.dividerView5 = dividerView5;
        this.koreaTerms = koreaTerms;
        this.policyLayout = policyLayout;
        this.termsCustomized = termsCustomized;
        this.termsCustomizedIcon = termsCustomizedIcon;
        this.termsOperational = termsOperational;
        this.termsOperationalIcon = termsOperationalIcon;
        this.termsPayment = termsPayment;
        this.termsPaymentIcon = termsPaymentIcon;
        this.termsPersonal = termsPersonal;
        this.termsPersonalIcon = termsPersonalIcon;
        this.termsUse = termsUse;
        this.termsUseIcon = termsUseIcon;
        this.termsYouth = termsYouth;
        this.termsYouthIcon = termsYouthIcon;
        this.titleTextView = titleTextView;
    }

    /**
     * Subclasses must store the holder in mOnBackClickHolder for getOnBackClickHolder to see it.
     */
    public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

    @Nullable
    public MenuClickHolder getOnBackClickHolder() {
        return mOnBackClickHolder;
    }

    @NonNull
    public static PolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PolicyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.policy_fragment and returns the binding made for it,
        // and the cast narrows it to this type.
        return ((PolicyFragmentBinding)ViewDataBinding.<PolicyFragmentBinding>inflateInternal(inflater, R.layout.policy_fragment, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static PolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((PolicyFragmentBinding)ViewDataBinding.<PolicyFragmentBinding>inflateInternal(inflater, R.layout.policy_fragment, null, false, component));
    }

    @Deprecated
    public static PolicyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of R.layout.policy_fragment rather than inflating one. The
        // inherited bind takes the component first and the view second.
        return (PolicyFragmentBinding)bind(component, view, R.layout.policy_fragment);
    }
}
