/*
 * Binds one row view to a MyPageAliveViewData item plus selection, edit-mode and expiry flags, and
 * forwards taps on the row to a click holder. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose masks they hit. Bit 0x40 means a full rebind and is part
 * of every mask. Position and click holder change no view; they are read only when the row is
 * tapped.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener interface so that the root's listener can call back into
 * _internalCallbackOnClick with source id 1.
 */
public class MypageEpisodeAliveViewholderBindingImpl extends MypageEpisodeAliveViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout includes no other layouts, and every bound view is found by
        // its binding tag, so mapBindings fills all five slots from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MypageEpisodeAliveViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root at 0, then the image at 1, title at 2, dim view at 3 and
        // select view at 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MypageEpisodeAliveViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then ties the root
        // view to this binding.
        this.contentImageView.setTag(null);
        this.dimView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // A single listener object is created once and reused on every full rebind; id 1 is the
        // sourceId that _internalCallbackOnClick receives.
        mCallback64 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to write every view, because every mask in executeBindings
        // includes 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: earlier bits can be dropped because 0x40 alone
                // already selects every branch in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true after only setPosition or setClickHolder, whose bits no branch
            // tests; the next pass then clears them without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids as assigned in the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and change nothing; a value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData) variable);
        }
        else if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder) variable);
        }
        else if (13 == variableId) {
            setIsExpired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        // Every setter follows this pattern: store the field, set its own bit inside the lock,
        // notify the property id used in setVariable, then ask for a pass. The bits are 0x1
        // selected, 0x2 edit mode, 0x4 position, 0x8 data, 0x10 click holder and 0x20 expired.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No mask in executeBindings contains 0x4, so a new position takes effect at the next tap,
        // not at the next pass.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder ClickHolder) {
        // Read only by _internalCallbackOnClick; bit 0x10 drives no view.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsExpired(@Nullable java.lang.Boolean IsExpired) {
        this.mIsExpired = IsExpired;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; the constructor passes a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a fresh pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        boolean isSelectedBoolean = false;
        java.lang.Boolean isEditMode = mIsEditMode;
        boolean isEditModeBoolean = false;
        boolean notIsEditMode = false;
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData data = mData;
        java.lang.Boolean isExpired = mIsExpired;
        boolean isExpiredBoolean = false;
        java.lang.String dataTitle = null;
        java.lang.String stringValueOfDataTitle = null;
        java.lang.String dataContentImageUrl = null;
        int isExpiredViewVISIBLEViewGONE = 0;
        boolean notIsEditModeIsExpired = false;

        if ((dirtyFlags & 0x41L) != 0) {
                // A null Boolean counts as false, here and for edit mode and expiry below.
                if (isSelected != null) {
                    // read isSelected.booleanValue()
                    isSelectedBoolean = isSelected.booleanValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (isEditMode != null) {
                    // read isEditMode.booleanValue()
                    isEditModeBoolean = isEditMode.booleanValue();
                }

                // read !isEditMode
                notIsEditMode = !isEditModeBoolean;
            // Records which side of !isEditMode ? isExpired : false will be taken: 0x400 when not
            // in edit mode, so expiry must be read, and 0x200 otherwise.
            if((dirtyFlags & 0x62L) != 0) {
                if(notIsEditMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getContentImageUrl()
                    dataContentImageUrl = data.getContentImageUrl();
                }

                // read String.valueOf(data.getTitle())
                stringValueOfDataTitle = java.lang.String.valueOf(dataTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if (isExpired != null) {
                    // read isExpired.booleanValue()
                    isExpiredBoolean = isExpired.booleanValue();
                }
            if((dirtyFlags & 0x60L) != 0) {
                if(isExpiredBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read isExpired ? View.VISIBLE : View.GONE
                isExpiredViewVISIBLEViewGONE = ((isExpiredBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached when only the edit bit changed and the row is out of edit mode, because the 0x60
        // block above was skipped and expiry was not read. Example: on an expired row,
        // setIsEditMode(false) gives dirty 0x2, notIsEditMode true and bit 0x400; expiry reads
        // true here, and the dim view is shown.
        if ((dirtyFlags & 0x400L) != 0) {
                if (isExpired != null) {
                    // read isExpired.booleanValue()
                    isExpiredBoolean = isExpired.booleanValue();
                }
            if((dirtyFlags & 0x60L) != 0) {
                if(isExpiredBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The dim view is shown only when the row is expired and not in edit mode; with edit mode
        // on, the result is false whatever the expiry.
        if ((dirtyFlags & 0x62L) != 0) {
                // read !isEditMode ? isExpired : false
                notIsEditModeIsExpired = ((notIsEditMode) ? (isExpiredBoolean) : (false));
        }

        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
                // Image and title are written only when data changed or a full rebind is pending;
                // with null data the image adapter receives a null url.
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageNone(this.contentImageView, dataContentImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, stringValueOfDataTitle);
        }
        // Every pass that writes the expiry alone also writes the edit-mode rule (0x60 is inside
        // 0x62), so the rule is written last and an expired row stays undimmed in edit mode.
        if ((dirtyFlags & 0x60L) != 0) {
                this.dimView.setVisibility(isExpiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.dimView, notIsEditModeIsExpired);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // Attached only on a full rebind, since the listener object never changes.
                this.mboundView0.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // The select view is visible only in edit mode; its selected state is set
                // separately from isSelected below.
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectView, isEditModeBoolean);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.selectView, isSelectedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder clickHolder = mClickHolder;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData data = mData;

        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {

            // The fields are read at tap time, so the latest data and position are passed even if
            // no pass has run since they were set. With no click holder the tap is ignored; data
            // and position may be null.
            clickHolder.onClick(data, position);
        }
    }
}
