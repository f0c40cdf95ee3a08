/*
 * Concrete binding for the purchased-episode item. Views are copied into the base class fields,
 * and a three-bit dirty mask is raised by setters and consumed in executeBindings. setClickHolder
 * raises 0x1, setData raises 0x2, and invalidateAll sets 0x4. The 0x4 bit triggers one-time setup:
 * outline radius 6 on the mask and thumbnail, plus the root click listener. Either 0x2 or 0x4
 * pushes the image URL, date text and colour, and title into the views. A root click reaches
 * _internalCallbackOnClick through mCallback39, and that method hands the current data to the
 * current click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyPurchasedEpisodeViewholderBindingImpl extends MyPurchasedEpisodeViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tagLicenseBadgeView, 5);
        sViewsWithIds.put(R.id.tagFreeView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public MyPurchasedEpisodeViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-entry array: slots 0 to 4 by
        // binding tag, slots 5 and 6 by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyPurchasedEpisodeViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by mapBindings, not by the parameter order: blackMask is slot 2, the
        // image 1, info 4, free tag 6, license badge 5 and title 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so they no longer
        // read as bound markers.
        this.blackMask.setTag(null);
        this.contentImageView.setTag(null);
        this.infoTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        // Tags the root with this binding so a later bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings runs both the setup and the data blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x4 alone is enough because every data check masks
                // with 0x6, which includes 0x4.
                mDirtyFlags = 4L;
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
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedEpisodeClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedEpisodeClickHolder ClickHolder) {
        // No block in executeBindings tests 0x1: the holder is read from mClickHolder at click
        // time, so a new holder applies on the next click.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData Data) {
        // Stored before the flag so the pass that requestRebind schedules sees the new value.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedEpisodeClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData data = mData;

        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {
            clickHolder.onClick(data);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter running during binding re-marks its
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataDescriptionDate = null;
        java.lang.String mDataContentImageUrl = null;
        java.lang.String mDataTitle = null;
        int mDataDescriptionDateColor = 0;
        com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData data = mData;

        // read the data fields only when data changed
        if ((dirtyFlags & 0x6L) != 0 && data != null) {
            mDataDescriptionDate = data.getDescriptionDate();
            mDataContentImageUrl = data.getContentImageUrl();
            mDataTitle = data.getTitle();
            mDataDescriptionDateColor = data.getDescriptionDateColor();
        }
        // Only invalidateAll sets 0x4, so the outline radius and click listener are applied once
        // per full invalidation, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.blackMask, 6);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.contentImageView, 6);
            this.mboundView0.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for a data change or a full invalidation, so the image, colour and both texts
            // are always refreshed together.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebpOrPath(this.contentImageView, mDataContentImageUrl);
            this.infoTextView.setTextColor(mDataDescriptionDateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, mDataDescriptionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, mDataTitle);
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
