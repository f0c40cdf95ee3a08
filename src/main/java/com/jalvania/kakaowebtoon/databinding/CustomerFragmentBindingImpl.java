/*
 * Implements the customer menu binding with one variable, the back-click MenuClickHolder. The
 * constructor maps the view tree into 14 slots and passes them to the superclass. It creates a
 * single click listener with source id 1, then invalidates so the first executeBindings pass
 * attaches the listener and sets the customerLayout drawable. Setting the holder flags a bit and
 * requests a rebind. Clicks go through _internalCallbackOnClick, which reads the holder at click
 * time. The dirty flags are only read and written under the object lock.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CustomerFragmentBindingImpl extends CustomerFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slot indexes 3 to 13. Slots 0 to 2 (root, customerLayout, backButton) come
        // from tagged views, whose tags the constructor clears afterwards.
        sViewsWithIds.put(R.id.containerLayout, 3);
        sViewsWithIds.put(R.id.faq, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.rightsReport, 6);
        sViewsWithIds.put(R.id.dividerView2, 7);
        sViewsWithIds.put(R.id.rightsReportImageView, 8);
        sViewsWithIds.put(R.id.customerInquiry, 9);
        sViewsWithIds.put(R.id.dividerView3, 10);
        sViewsWithIds.put(R.id.serviceInfo, 11);
        sViewsWithIds.put(R.id.dividerView4, 12);
        sViewsWithIds.put(R.id.titleTextView, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    // listeners
    private final android.view.View.OnClickListener backClickListener;

    public CustomerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 to 13, the highest being titleTextView at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CustomerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0. Slot indexes are
        // reordered here to match the superclass parameter order, for example slot 2 becomes
        // backButton and slot 9 becomes customerInquiry.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the mapping tags from the views that were found through them.
        this.backButton.setTag(null);
        this.customerLayout.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on. Assigning it drops any pending 0x1
                // bit, which has no effect there.
                mDirtyFlags = 0x2L;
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
        // Only id 15 is accepted. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        // Written outside the lock and read directly by the click callback, so a new holder is
        // used on the next click without waiting for a rebind.
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, but executeBindings only
            // clears it without acting on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Snapshot and reset under the lock, so bits set by another thread during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. It sets the back listener and draws customerLayout from
        // the settings_item_background_color resource.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.customerLayout, 12, androidx.databinding.ViewDataBinding.getColorFromResource(this.customerLayout, R.color.settings_item_background_color), 0, 0.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onBackClickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;



        // The field is read once into a local, so it cannot become null between the check and the
        // call. sourceId is not examined, so any click routed here goes to the back holder, and a
        // null holder makes it a no-op.
        onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
        if (onBackClickHolderJavaLangObjectNull) {




            onBackClickHolder.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
