/*
 * Abstract binding for the ticket purchase title item layout that holds four view references fixed
 * at construction. Its static factories either inflate
 * R.layout.ticket_purchase_title_item_view_holder or wrap a view already inflated from it. Each
 * non-deprecated factory only adds DataBindingUtil's default component and forwards to a
 * deprecated overload, which does the work through the parent class.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

// 뷰 바인딩 클래스 ( 레이아웃 구성 )
public abstract class TicketPurchaseTitleItemViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView discountLottieAnimationView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ticketTitleContainerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * A subclass passes the views it found in the inflated layout, and the local field count goes
     * straight to the parent.
     */
    protected TicketPurchaseTitleItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView discountLottieAnimationView
        , androidx.appcompat.widget.AppCompatTextView discountText
        , androidx.constraintlayout.widget.ConstraintLayout ticketTitleContainerLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountLottieAnimationView = discountLottieAnimationView;
        this.discountText = discountText;
        this.ticketTitleContainerLayout = ticketTitleContainerLayout;
        this.titleText = titleText;
    }

    // 레이아웃 XML 파일로부터 바인딩 클래스 인스턴스를 생성하는 데 사용되는 정적 메서드
    @NonNull
    public static TicketPurchaseTitleItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component, which may be null, to the two-argument overload,
        // which inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketPurchaseTitleItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot only matters when root is non-null. When a root is given, the layout XML's
        // own layout params are resolved against it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TicketPurchaseTitleItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TicketPurchaseTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_title_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static TicketPurchaseTitleItemViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root is detached and the
        // caller must add it to a container.
        return ViewDataBinding.<TicketPurchaseTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_title_item_view_holder, null, false, component);
    }

    // 기존에 이미 인플레이트된 뷰를 가진 바인딩 클래스 인스턴스를 생성하는 데 사용
    public static TicketPurchaseTitleItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TicketPurchaseTitleItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view by this layout id and casts it to this type.
        return (TicketPurchaseTitleItemViewHolderBinding)bind(component, view, R.layout.ticket_purchase_title_item_view_holder);
    }

}
