/*
 * Binds one downloaded-episode row layout to its view data, its selection state and its edit-mode
 * flag, and sends row taps to a click holder. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits in one locked step, then updates only the views whose inputs changed. Bit 0x40 means
 * a full refresh: the constructor sets it through invalidateAll, so the first pass also installs
 * the click listener and the corner radii. The single click listener calls
 * _internalCallbackOnClick, which passes the current data to the click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class MyDownloadedEpisodeAliveViewHolderBindingImpl extends MyDownloadedEpisodeAliveViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView selectIconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public MyDownloadedEpisodeAliveViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a five-slot array (indices 0 to 4), and the
        // private constructor casts each slot to its view type by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyDownloadedEpisodeAliveViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared once the views have been mapped, so no lookup marker stays on them.
        this.contentImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectIconView = (android.widget.ImageView) bindings[4];
        this.selectIconView.setTag(null);
        this.selectView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any per-field bits, which is harmless because
                // 0x40 alone matches every mask tested in executeBindings (0x42, 0x44, 0x60 and
                // 0x40).
                mDirtyFlags = 0x40L;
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
        // Returns false for an id this layout does not use, so a caller that sets variables
        // generically can tell the value was ignored.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder) variable);
        }
        else if (13 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setIsExpired((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the holder is read only when a tap
            // arrives; changing it updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setIsExpired(@Nullable java.lang.Boolean IsExpired) {
        this.mIsExpired = IsExpired;
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 falls only inside the 0x60 mask, so new data reloads the image and title
            // but leaves the selection and edit-mode views alone.
            mDirtyFlags |= 0x20L;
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
        synchronized(this) {
            // Copying and zeroing under the same lock means a setter that runs during this pass
            // sets fresh bits that stay for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean isEditMode = mIsEditMode;
        com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData data = mData;
        // Example: after setData alone the flags are 0x20, and 0x20 & 0x60 = 0x20, so the data
        // branch runs; 0x20 & 0x42 and 0x20 & 0x44 are both 0, so the selection views are skipped.
        long dirtyFlagsOrDataNull = dirtyFlags & 0x60L;
        java.lang.String dataContentImage = null;
        java.lang.String dataTitle = null;
        java.lang.String dataTitleJavaLangObjectNullTo = null;
        boolean isSelectedUnboxed = false;
        boolean isEditModeUnboxed = false;

        // safeUnbox turns a null Boolean into false, so an unset selection or edit-mode flag is
        // treated as off.
        if ((dirtyFlags & 0x42L) != 0) {
            // read isSelected
            isSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read isEditMode
            isEditModeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
        }
        if ((dirtyFlagsOrDataNull) != 0) {



                // With null data the image URL and the title stay null, and String.valueOf then
                // turns the null title into the text "null".
                if (data != null) {
                    // read data.contentImageUrl
                    dataContentImage = data.getContentImageUrl();
                    // read data.title
                    dataTitle = data.getTitle();
                }


                // read String.valueOf(data.title)
                dataTitleJavaLangObjectNullTo = java.lang.String.valueOf(dataTitle);
        }

        if ((dirtyFlags & 0x40L) != 0) {

            // These settings depend on no variable, so they are applied only on a full refresh,
            // with an outline radius of 6 on both views.
            BindingAdaptersKt.setOutlineRadius(this.contentImageView, 6);
            this.rootLayout.setOnClickListener(clickCallback);
            BindingAdaptersKt.setOutlineRadius(this.selectView, 6);
        }
        if ((dirtyFlagsOrDataNull) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageNone(this.contentImageView, dataContentImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataTitleJavaLangObjectNullTo);
        }
        // Selection sets both the icon's selected state and the visibility of selectView, while
        // edit mode below decides separately whether the icon shows.
        if ((dirtyFlags & 0x42L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.selectIconView, isSelectedUnboxed);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectView, isSelectedUnboxed);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectIconView, isEditModeUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder clickHolder = mClickHolder;
        com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData data = mData;
        // clickHolder != null
        boolean clickHolderNotNull = (clickHolder) != (null);
        // The holder and data were read once into locals, so another thread cannot clear the
        // holder between this check and the call; data may be null and is passed on as is.
        if (clickHolderNotNull) {


            clickHolder.onClick(data);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
