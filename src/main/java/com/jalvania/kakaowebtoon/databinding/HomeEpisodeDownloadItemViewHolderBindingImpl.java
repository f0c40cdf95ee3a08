/*
 * Concrete binding for the download row: it locates the row's views, puts one click listener on
 * the loading view, and forwards taps to the click holder together with the current episode.
 * Setters store a variable, set its bit in `mDirtyFlags` and request a rebind. `executeBindings`
 * later takes and clears those bits under the object's lock, and only the full-invalidation bit
 * leads to any view work. The click path reads `mClickHolder` and `mData` at the moment of the
 * tap, so new values take effect without waiting for a rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

@SuppressWarnings("unchecked")
public class HomeEpisodeDownloadItemViewHolderBindingImpl extends HomeEpisodeDownloadItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array for views found by id; slots 0 and 1
        // are not listed and come from layout tags, giving 7 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episodeImageView, 2);
        sViewsWithIds.put(R.id.episodeLine, 3);
        sViewsWithIds.put(R.id.episodeTitleTextView, 4);
        sViewsWithIds.put(R.id.tagTextView, 5);
        sViewsWithIds.put(R.id.regDateTextView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    /**
     * `mapBindings` walks `root` and fills a 7-slot array, which the private constructor unpacks
     * into fields.
     */
    public HomeEpisodeDownloadItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeEpisodeDownloadItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parent's parameter order: `regDateTextView` takes slot 6
        // and `tagTextView` takes slot 5, so a change to either list must keep the other in step.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.EpisodeDownLoadingView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the tag that marked this view for lookup, now that the view is held in a field.
        this.downloadLoadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback72 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Must run after the listener is created, because the rebind it schedules attaches that
        // listener; the 1 given to the listener returns later as `sourceId`.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the listener bit remains; during construction
                // this overwrites the all-ones starting value of `mDirtyFlags`.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the click-holder and data bits that `executeBindings`
            // does nothing with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 7 are the same ids the setters pass to `notifyPropertyChanged`; any other id
        // changes nothing and returns false, so the caller can tell that the layout has no such
        // variable.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData.EpisodeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Example: `setClickHolder` followed by `setData` leaves 0x1|0x2 = 0x3;
            // `executeBindings` resets that to 0 and, with 0x4 unset, touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData.EpisodeInfo Data) {
        this.mData = Data;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a bit set while
        // bindings run is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener, and it is the same listener instance
        // each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.downloadLoadingView.setOnClickListener(mCallback72);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder clickHolder = mClickHolder;
        com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData.EpisodeInfo data = mData;
        boolean clickHolderJavaLangObjectNull = false;

        // If there is no holder the tap is dropped. `sourceId` is not checked because only one
        // callback exists, and `data` is passed on even when it is null.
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
