/*
 * Binds one episode entry to its views. Six bindable variables are stored by setters that mark
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits,
 * updating only the views whose inputs changed. Edit mode controls the select view, and outside
 * edit mode the expired state controls the dim view; data fills the title, image, info text and
 * tag image. A tap on the root layout goes through mCallback74 to _internalCallbackOnClick, which
 * passes the current data and position to the click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MypageCollectionEpisodeViewholderBindingImpl extends MypageCollectionEpisodeViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;

    public MypageCollectionEpisodeViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, indices 0 to 6, from the view tree. There are no included
        // layouts and no id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MypageCollectionEpisodeViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, and the others go to the parent in its field order: 1
        // content image, 5 dim view, 3 info text, 6 select view, 4 tag image, 2 title. A local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag each view carried so mapBindings could find it.
        this.contentImageView.setTag(null);
        this.dimView.setTag(null);
        this.infoTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectView.setTag(null);
        this.tagImageView.setTag(null);
        this.titleTextView.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback74 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 alone. Every mask in
        // executeBindings includes 0x40, so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending variable bits, since 0x40 already
                // covers them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one from invalidateAll, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter. A value of the wrong type fails its cast with
        // ClassCastException, and an unknown id returns false without touching any state.
        if (13 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData) variable);
        }
        else if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder) variable);
        }
        else if (12 == variableId) {
            setIsExpired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        // The value is stored before the bit is set, so the next executeBindings sees it. The bit
        // is set under the same lock that executeBindings uses to read and clear the flags.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x4 and the clickHolder bit 0x10 appear in no mask of
            // executeBindings. Both values are read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder ClickHolder) {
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
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean isEditMode = mIsEditMode;
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData data = mData;
        java.lang.Boolean isExpired = mIsExpired;
        java.lang.String dataTitle = null;
        boolean isEditModeGetValueInv = false;
        boolean isEditModeGetValueInvIsExpired = false;
        java.lang.String dataContentImageUrl = null;
        boolean isSelectedBoolean = false;
        boolean isEditModeGetValue = false;
        boolean isExpiredGetValue = false;

        // A null Boolean leaves isSelectedBoolean false, so null binds as not selected. isEditMode
        // and isExpired below are handled the same way.
        if ((dirtyFlags & 0x41L) != 0) {
                    if (isSelected != null) {
                        // read isSelected.getValue()
                        isSelectedBoolean = isSelected.booleanValue();
                    }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                    if (isEditMode != null) {
                        // read isEditMode.getValue()
                        isEditModeGetValue = isEditMode.booleanValue();
                    }
            // read !isEditMode.getValue()
            isEditModeGetValueInv = !isEditModeGetValue;
            // Records which side of the edit-mode branch was taken: 0x400 when not in edit mode,
            // 0x200 otherwise. The block below uses 0x400 to know that isExpired is needed for the
            // dim view.
            if((dirtyFlags & 0x62L) != 0) {
                if(isEditModeGetValueInv) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Runs when data or isExpired changed, or on a full rebind. Title and image URL are read
        // only when data itself is dirty, and null data leaves both strings null.
        if ((dirtyFlags & 0x68L) != 0) {
                    if ((dirtyFlags & 0x48L) != 0) {
                        if (data != null) {
                            // read data.getTitle()
                            dataTitle = data.getTitle();
                            // read data.getContentImageUrl()
                            dataContentImageUrl = data.getContentImageUrl();
                        }
                    }
                    if (isExpired != null) {
                        // read isExpired.getValue()
                        isExpiredGetValue = isExpired.booleanValue();
                    }
                if((dirtyFlags & 0x60L) != 0) {
                    if(isExpiredGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // Reached only outside edit mode after an edit-mode input changed; it ensures
        // isExpiredGetValue is read even when the block above was skipped. Example: only
        // setIsEditMode(false) ran, so dirty is 0x2. The 0x68 block is skipped, this block reads
        // mIsExpired, and the dim view follows it.
        if ((dirtyFlags & 0x400L) != 0) {
                    if (isExpired != null) {
                        // read isExpired.getValue()
                        isExpiredGetValue = isExpired.booleanValue();
                    }
                if((dirtyFlags & 0x60L) != 0) {
                    if(isExpiredGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // True only outside edit mode and when expired. Edit mode true gives false; edit mode
        // false or null with isExpired true gives true.
        if ((dirtyFlags & 0x62L) != 0) {
                // read !isEditMode.getValue() ? isExpired.getValue() : false
                isEditModeGetValueInvIsExpired = ((isEditModeGetValueInv) ? (isExpiredGetValue) : (false));
        }
        // Title text and content image rebind only when data changes or on a full rebind.
        if ((dirtyFlags & 0x48L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.contentImageView, dataContentImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.dimView, isEditModeGetValueInvIsExpired);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Info text and tag image depend on both data and expiry, so a change to either reruns
            // them. They receive the whole data object, which may be null.
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setEpisodeInfo(this.infoTextView, data, isExpiredGetValue);
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setTagImage(this.tagImageView, data, isExpiredGetValue);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback74);
        }
        // Select view visibility follows isEditMode, with null passed as false.
        if ((dirtyFlags & 0x42L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectView, isEditModeGetValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.selectView, isSelectedBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder clickHolder = mClickHolder;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;



        // The fields are read at click time, so the holder gets the data and position from the
        // latest setters rather than the last bind. Position may be null if it was never set, and
        // with no click holder the tap does nothing.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {


            clickHolder.onClick(data, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): isEditMode
        flag 2 (0x4L): position
        flag 3 (0x8L): data
        flag 4 (0x10L): clickHolder
        flag 5 (0x20L): isExpired
        flag 6 (0x40L): null
        flag 7 (0x80L): isExpired is false
        flag 8 (0x100L): isExpired is true
        flag 9 (0x200L): !isEditMode is false
        flag 10 (0x400L): !isEditMode is true
    flag mapping end*/
}
