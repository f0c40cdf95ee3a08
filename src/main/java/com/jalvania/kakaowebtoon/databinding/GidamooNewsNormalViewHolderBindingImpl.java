/*
 * Binds one gidamoo news row. setData and setClickHolder store their variable, set its dirty bit,
 * notify property observers and request a rebind; executeBindings then copies the row's title and
 * date into the two text views. The root ConstraintLayout gets a single OnClickListener with
 * source id 1. On a click, _internalCallbackOnClick reads the current holder and data and hands
 * the data to the holder. After construction, mDirtyFlags is changed only under the instance lock,
 * which the setters, invalidateAll and executeBindings share.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData;

public class GidamooNewsNormalViewHolderBindingImpl extends GidamooNewsNormalViewHolderBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 (title and time) are not listed here; they are found through their tags,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.multiResDummyView, 3);
        sViewsWithIds.put(R.id.backgroundView, 4);
        sViewsWithIds.put(R.id.smallThumbnailImageView, 5);
        sViewsWithIds.put(R.id.descTextView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public GidamooNewsNormalViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the title and time text views, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GidamooNewsNormalViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Comes after mCallback7 is assigned, so the first binding pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null bit. On its own it triggers the listener attach, and because 0x6
                // includes it, it also triggers the text update.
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
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.news.GidamooClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.news.GidamooClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Sets 0x1, but executeBindings tests only the 0x4 and 0x6 masks, so a new holder
            // changes no view; the click callback still reads it when clicked.
            mDirtyFlags |= 0x1L;
        }
        // 5 is the clickHolder variable id, the same id that setVariable routes.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable GidamooNewsListNormalViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so the next pass rewrites both text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under one lock, so bits that a setter sets during this
        // pass are left for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringDataTitle = null;
        java.lang.String stringDataDate = null;
        com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData data = mData;

        // Example: after setData alone, dirtyFlags is 0x2. 0x2 & 0x6 is non-zero, so the title and
        // date are read; 0x2 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data both strings stay null, and they are still written to the text
                // views below.
                if (data != null) {
                    // read data.title
                    stringDataTitle = data.getTitle();
                    // read data.date
                    stringDataDate = data.getDate();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener depends on no variable, so it is set only after a full invalidate.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, stringDataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, stringDataTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder
        com.obnevik.kakaowebtoon.app.news.GidamooClickHolder clickHolder = mClickHolder;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // data
        com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData data = mData;



        // A null holder makes the click do nothing. Data may be null and is passed on as it is.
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
