/*
 * Abstract binding for the verification dialog layout that exposes ten views: title and subtitle
 * texts, a terms checkbox with its label, an underlined text view, a RecyclerView, close and
 * verification texts, a Group and a Space. The references are final and set by the constructor,
 * which a concrete subclass calls with the views it found. The static inflate and bind overloads
 * fill in the default component when none is given. They then inflate or wrap
 * R.layout.verification_dialog_fragment through the parent class.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.SettingUnderlineTextView;

// 뷰 바인딩 클래스 ( 레이아웃 구성 )
public abstract class VerificationDialogFragmentBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view the layout
     * lists as a member.
     */
    @NonNull
    public final Group agreeButtonGroup;
    @NonNull
    public final AppCompatTextView closeTextView;
    @NonNull
    public final AppCompatTextView subTitleTextView;
    @NonNull
    public final AppCompatCheckBox termsAgreeButton;
    @NonNull
    public final RecyclerView termsAgreeRecyclerView;
    @NonNull
    public final SettingUnderlineTextView termsAgreeShowTextView;
    @NonNull
    public final AppCompatTextView termsAgreeTextView;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final AppCompatTextView verificationTextView;
    /**
     * A Space draws nothing and only takes up room in the layout.
     */
    @NonNull
    public final Space widthGuide;
    /**
     * The parameter order follows the field order, which is alphabetical by name. It does not
     * follow the slot order a subclass uses to find the views.
     */
    protected VerificationDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group agreeButtonGroup
        , AppCompatTextView closeTextView
        , AppCompatTextView subTitleTextView
        , AppCompatCheckBox termsAgreeButton
        , RecyclerView termsAgreeRecyclerView
        , SettingUnderlineTextView termsAgreeShowTextView
        , AppCompatTextView termsAgreeTextView
        , AppCompatTextView titleTextView
        , AppCompatTextView verificationTextView
        , Space widthGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButtonGroup = agreeButtonGroup;
        this.closeTextView = closeTextView;
        this.subTitleTextView = subTitleTextView;
        this.termsAgreeButton = termsAgreeButton;
        this.termsAgreeRecyclerView = termsAgreeRecyclerView;
        this.termsAgreeShowTextView = termsAgreeShowTextView;
        this.termsAgreeTextView = termsAgreeTextView;
        this.titleTextView = titleTextView;
        this.verificationTextView = verificationTextView;
        this.widthGuide = widthGuide;
    }
    @NonNull
    public static VerificationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, which may be null, to the overload that inflates
        // without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerificationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerificationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VerificationDialogFragmentBinding>inflateInternal(inflater, R.layout.verification_dialog_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static VerificationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the root comes back detached.
        return ViewDataBinding.<VerificationDialogFragmentBinding>inflateInternal(inflater, R.layout.verification_dialog_fragment, null, false, component);
    }
    public static VerificationDialogFragmentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerificationDialogFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (VerificationDialogFragmentBinding)bind(component, view, R.layout.verification_dialog_fragment);
    }
}
