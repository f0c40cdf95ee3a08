/*
 * Binds one purchased-content list item: a ScrollableConstraintLayout root holding a nested big
 * content item, a title button, a plain View and a TintedSwitch. Setters store the click holder,
 * edit-mode flag or data, set a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. Clicks on the root and the
 * title go through generated OnClickListener objects, which call _internalCallbackOnClick with ids
 * 1 and 2, and that method passes the current data to the click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;

public class MypageItemContentPurchasedViewBindingImpl extends MypageItemContentPurchasedViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the two views that have ids at fixed slots of the bindings array: the included
     * content layout at 4 and the guideline at 5. mapBindings fills the remaining slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainerLayout, 4);
        sViewsWithIds.put(R.id.guideLineBottom, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.TintedSwitch mboundView3;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    /**
     * Bits of pending work: 0x1 is the click holder, 0x2 edit mode, 0x4 data and 0x8 a full
     * rebind. The starting value of -1 is replaced when invalidateAll runs at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public MypageItemContentPurchasedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MypageItemContentPurchasedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is wrapped in its own CommonContentBigItemViewBinding only when that view exists,
        // so contentContainerLayout can be null. Slot 1 becomes the title button and slot 5 the
        // guideline.
        super(bindingComponent, root, 0
            , bindings[4] != null ? com.jalvania.kakaowebtoon.databinding.CommonContentBigItemViewBinding.bind((View) bindings[4]) : null
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.contentTitleTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.obnevik.kakaowebtoon.customview.widget.TintedSwitch) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but every mask in executeBindings includes it. A full
                // invalidation therefore refreshes all views and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 3, 9 and 5 select the click holder, edit mode and data. Any other id returns
            // false, meaning this layout does not use that variable. A value of the wrong type
            // throws ClassCastException.
            if (3 == variableId) {
                setClickHolder((com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedClickHolder) variable);
            }
            else if (9 == variableId) {
                setIsEditMode((java.lang.Boolean) variable);
            }
            else if (5 == variableId) {
                setData((com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedClickHolder ClickHolder) {
        // The holder is read only when a click arrives. Bit 0x1 matches no mask in
        // executeBindings, so this rebind changes no view.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and requests another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData data = mData;

        boolean isEditModeBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = false;
        android.graphics.drawable.Drawable dataBgColorConvertColorToDrawable = null;
        boolean dataGetShow = false;
        int dataGetBgColor = 0;

        // Mask 0xa is 0x2 (edit mode) or 0x8 (full). For a null flag safeUnbox gives false, so the
        // title receives true and the switch false. For a true flag it is the reverse.
        if ((dirtyFlags & 0xaL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
                androidxDatabindingViewDataBindingSafeUnboxIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
                isEditModeBoolean = !androidxDatabindingViewDataBindingSafeUnboxIsEditMode;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    // With null data, show stays false and bgColor stays 0. The converter still
                    // runs on 0, so the root background is always replaced, never left unchanged.
                    if (data != null) {
                        // read data.show
                        dataGetShow = data.getShow();
                        // read data.bgColor
                        dataGetBgColor = data.getBgColor();
                    }
                // read data.bgColor.convertColorToDrawable()
                dataBgColorConvertColorToDrawable = Converters.convertColorToDrawable(dataGetBgColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setVisibility(this.contentTitleTextView, isEditModeBoolean);
            BindingAdaptersKt.setVisibility(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsEditMode);
        }
        // The listeners and the outline radius of 8 never change, so they are applied only on a
        // full rebind and not on data or edit-mode changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentTitleTextView.setOnClickListener(mCallback60);
            this.mboundView0.setOnClickListener(mCallback59);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.mboundView0, 8);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setOwnEpisode(this.contentTitleTextView, data);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, dataBgColorConvertColorToDrawable);
            // The plain view receives the negation of show, while the switch is checked with show
            // itself. With show true, for example, the view gets false and the switch is on.
            BindingAdaptersKt.setVisibility(this.mboundView2, !dataGetShow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, dataGetShow);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedClickHolder clickHolder = mClickHolder;
                // data
                com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData data = mData;

                // With a null holder the click does nothing. Data may be null and is passed on
                // unchanged.
                if (clickHolder != null) {
                    clickHolder.onContentImageClick(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedClickHolder clickHolder = mClickHolder;
                // data
                com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData data = mData;

                if (clickHolder != null) {
                    clickHolder.onContentTitleClick(data);
                }
                break;
            }
        }
    }
}
