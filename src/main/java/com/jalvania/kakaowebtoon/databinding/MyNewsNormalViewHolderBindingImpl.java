/*
 * Fills one row of the my-news list from a MyNewsViewData and forwards row clicks to a
 * MyNewsClickHolder. Setters store a variable, raise its bit in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later snapshots and clears the flags in one locked
 * step. It copies title, description, expiry and received time into the four text views when the
 * data bit or the full-invalidate bit is set. It installs the click listener and background only
 * on a full invalidate. Clicks use mClickHolder and mData as they stand when the click happens.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

/**
 * Binds one row of my news: four text fields from data, and a click on the whole row.
 */
public class MyNewsNormalViewHolderBindingImpl extends MyNewsNormalViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these four children are mapped by ID into slots 5 to 8. Slot 0 is the root and
        // slots 1 to 4 go to the four text views written in executeBindings, so the array length
        // passed below is 9.
        sViewsWithIds.put(R.id.multiResDummyView, 5);
        sViewsWithIds.put(R.id.bigThumbnailImageView, 6);
        sViewsWithIds.put(R.id.smallThumbnailImageView, 7);
        sViewsWithIds.put(R.id.redDotView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public MyNewsNormalViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyNewsNormalViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.widget.CircleImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.descTextView.setTag(null);
        this.expireDateTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It matches both masks tested in executeBindings,
                // so every text view, the listener and the background are written on the next
                // pass.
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
        // Ids 3, 21 and 5 are routed to the matching setters. Any other id returns false, telling
        // the caller this layout has no such variable.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsClickHolder) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Only bit 0x1 is raised, and neither 0xc nor 0x8 tests it, so executeBindings writes
            // nothing for it. The new holder still takes effect because the click callback reads
            // mClickHolder when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xc. After setData, executeBindings sees 0x4 & 0xc = 0x4
            // and rewrites the four texts, while 0x4 & 0x8 = 0 leaves the listener and background
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Unlike the other setters, no dirty bit is raised, no property change is sent and no
        // rebind is requested; the value is only stored.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass raises a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataReceivedDateTime = null;
        com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData data = mData;
        java.lang.String dataDesc = null;
        java.lang.String dataExpireDateTime = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With null data the four strings stay null, so each text view is set to null and
                // shows empty.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.expireDateTime
                    dataExpireDateTime = data.getExpireDateTime();
                    // read data.receivedDateTime
                    dataReceivedDateTime = data.getReceivedDateTime();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTextView, dataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireDateTextView, dataExpireDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, dataReceivedDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, getColorFromResource(mboundView0, R.color.side_menu_button_background_color), 0, 0.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;



        // With no holder the click is ignored. data is passed even when null, so the holder must
        // handle a null row.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {




            clickHolder.onClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
