/*
 * Implements the edit-mode news item binding: each setter stores its variable, sets its dirty bit
 * and requests a rebind, and executeBindings later takes and clears the bits under the object lock
 * and updates only the views those bits affect. Bit 0x8 stands for a full refresh and is part of
 * every mask, so invalidateAll refreshes all views; it is also the only bit that attaches the
 * click listener and the outline radius. Taps on the root layout return through
 * _internalCallbackOnClick, which forwards the current data to the current click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GidamooNewsEditViewHolderBindingImpl extends GidamooNewsEditViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 to 3 are absent here and are
        // located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.backgroundImageView, 4);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.defaultBlackMaskView, 5);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.multiResDummyView, 6);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.thumbnailImageView, 7);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.selectedBlackMaskView, 8);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.gidamooStatusBadgeView, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public GidamooNewsEditViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 through 9, the highest being 9 for the badge view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GidamooNewsEditViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // These four bound views carried tags only so mapBindings could find them; resetting the
        // tags to null frees them, and setRootTag then ties the root view to this binding.
        this.contentTitleTextView.setTag(null);
        this.gidamooEditConstraintLayout.setTag(null);
        this.selectImageView.setTag(null);
        this.waitForFreeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Runs after the click listener exists, because the first rebind attaches it; it replaces
        // the all-ones starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a setter or invalidateAll ran since the last
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 13 and 5 are the same ids the matching setters pass to notifyPropertyChanged; any
        // other id returns false to show the variable is not part of this layout.
        boolean variableSet = true;
            if (3 == variableId) {
                setClickHolder((com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder) variable);
            }
            else if (13 == variableId) {
                setIsSelected((java.lang.Boolean) variable);
            }
            else if (5 == variableId) {
                setData((com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 is in none of the masks executeBindings tests, so a new holder changes no view; the
     * click callback reads mClickHolder when a tap arrives instead.
     */
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is inside mask 0xa, so the next pass updates only the select image.
     */
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is inside mask 0xc, so the next pass rewrites both text views.
     */
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData Data) {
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
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String dataWaitForFreeTime = null;
        java.lang.String dataTitle = null;
        com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData data = mData;
        boolean isSelectedBoolean = false;

        // Mask 0xa is isSelected (0x2) or full refresh (0x8); safeUnbox turns a null Boolean into
        // false, so null shows as unselected.
        if ((dirtyFlags & 0xaL) != 0) {


                // read isSelected
                isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        // Mask 0xc is data (0x4) or full refresh (0x8); with null data both strings stay null and
        // the text views receive null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.waitForFreeTime
                    dataWaitForFreeTime = data.getWaitForFreeTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitleTextView, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitForFreeTextView, dataWaitForFreeTime);
        }
        // Only on a full refresh, because the listener and the radius of 12 depend on no variable
        // and no setter ever reapplies them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.gidamooEditConstraintLayout.setOnClickListener(mCallback16);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.gidamooEditConstraintLayout, 12);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.selectImageView, isSelectedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData data = mData;



        // The fields were copied to locals first, so the check and the call see one snapshot. A
        // null holder turns the tap into a no-op, and data is passed even when null. sourceId is
        // never checked because this binding creates a single callback, with id 1.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {



            clickHolder.onClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
