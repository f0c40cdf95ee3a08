/*
 * Keeps a click holder and a news data object for one item view and records which of them changed
 * as bits in mDirtyFlags. Each setter sets its bit, notifies its property id and requests a
 * rebind. executeBindings takes and clears the bits under the lock and writes the title and
 * wait-for-free text to two text views. Only on a full invalidation does it also install the root
 * click listener and outline radius. A click on the root goes through mCallback66 into
 * _internalCallbackOnClick, which passes the current data to the click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class GidamooNewsViewHolderBindingImpl extends GidamooNewsViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots of the bindings array. Slots 3 to 7 are found by ID, while slots
        // 0 to 2 (the root, the title and the wait-for-free text) are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 3);
        sViewsWithIds.put(R.id.blackMaskView, 4);
        sViewsWithIds.put(R.id.multiResDummyView, 5);
        sViewsWithIds.put(R.id.gidamooStatusBadgeView, 6);
        sViewsWithIds.put(R.id.thumbnailImageView, 7);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public GidamooNewsViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 covers slots 0 through 7, and 7 is the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GidamooNewsViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.contentTitleTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitForFreeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Marks only flag 0x4, but executeBindings tests the text with mask 0x6, so this first
        // pass also writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 alone matches both masks in
                // executeBindings and any earlier bits add nothing.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 5 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder ClickHolder) {
        // Flag 0x1 matches neither mask in executeBindings (0x1 & 0x6 and 0x1 & 0x4 are both 0),
        // so a new click holder changes no views. It is read when a click happens.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData Data) {
        // Flag 0x2 falls inside mask 0x6, so the next pass rewrites both texts.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Reading and zeroing the flags in one locked step means a setter called during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData data = mData;
        java.lang.String dataWaitForFreeTime = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With null data both strings stay null, and both text views are set to null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.waitForFreeTime
                    dataWaitForFreeTime = data.getWaitForFreeTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitleTextView, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitForFreeTextView, dataWaitForFreeTime);
        }
        // Listener and radius are set only when bit 0x4 is present, that is after invalidateAll,
        // not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback66);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.mboundView0, 12);
        }
    }
    /**
     * sourceId is not read because mCallback66 is the only callback. The fields are read at click
     * time: a null holder makes the click do nothing, and null data is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;



        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {


            clickHolder.onClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
