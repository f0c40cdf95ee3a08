/*
 * Implements the row binding. The constructor maps the layout's views into fields, creates one
 * click callback and marks the binding fully invalid. setClickHolder and setData store their
 * value, set their own dirty bit and schedule a rebind. executeBindings attaches the callback to
 * downloadLoadingView only when the full-invalidation bit 0x4 is set. A click then reaches
 * _internalCallbackOnClick, which reads the current holder and data and forwards the data to the
 * holder, so the setters never need to reattach the listener.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * The click callback built in the constructor gets this object as its Listener, which routes
 * clicks back into _internalCallbackOnClick.
 */
public class HomeAliveDownloadItemViewHolderBindingImpl extends HomeAliveDownloadItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 6 are mapped by id. Slot 0 is the root aliveLayout and slot 1 is
        // downloadLoadingView, and neither has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailImageView, 2);
        sViewsWithIds.put(R.id.aliveTextView, 3);
        sViewsWithIds.put(R.id.fileSizeTextView, 4);
        sViewsWithIds.put(R.id.containerMaskView, 5);
        sViewsWithIds.put(R.id.aliveIcoView, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public HomeAliveDownloadItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, downloadLoadingView and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeAliveDownloadItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.AliveDownLoadingView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.aliveLayout.setTag(null);
        this.downloadLoadingView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: the constructor leaves the flags at 0x4, so executeBindings sees 0x4 &
                // 0x4 != 0 and attaches the listener. A later setData sets only 0x2, and that pass
                // changes no view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 7 are the ids for clickHolder and data, matching the ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData.AliveInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because the click path reads
            // mClickHolder directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData.AliveInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running at the same time
        // re-marks its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.downloadLoadingView.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder
        com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData.AliveInfo data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull1 = (clickHolder) != (null);



        clickHolderJavaLangObjectNull = clickHolderJavaLangObjectNull1;
        // With a null holder the click is dropped; data is passed as is, even if it is null.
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
