/*
 * Binds the coupon fragment layout to two MenuClickHolder variables, one for the OK button and one
 * for the back button. The constructor maps the view tree into a 13-slot array with the static id
 * table and hands the slots to the superclass fields. It then creates two click listeners with
 * source ids 1 and 2 and calls invalidateAll, so the first executeBindings pass attaches them.
 * Setters mark dirty bits and request a rebind, and executeBindings reads and clears those bits
 * under the object lock. Clicks come back through _internalCallbackOnClick, which reads whichever
 * holder is current at click time.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CouponFragmentBindingImpl extends CouponFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slot indexes 4 to 12. Slots 0 to 3 (root, couponConstraintLayout, okButton,
        // backButton) are not in this table; they are filled from the views' tags, which the
        // constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.containerLayout, 4);
        sViewsWithIds.put(R.id.couponEditText, 5);
        sViewsWithIds.put(R.id.noticeText, 6);
        sViewsWithIds.put(R.id.noticeText2, 7);
        sViewsWithIds.put(R.id.noticeText3, 8);
        sViewsWithIds.put(R.id.widthGuide, 9);
        sViewsWithIds.put(R.id.gradientView, 10);
        sViewsWithIds.put(R.id.titleTextView, 11);
        sViewsWithIds.put(R.id.customerButton, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    // listeners
    private final android.view.View.OnClickListener okClickListener;
    private final android.view.View.OnClickListener backClickListener;

    public CouponFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indexes 0 to 12, so it must be at least one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CouponFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false. The cast order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.view.View) bindings[10]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.Space) bindings[9]
            );
        // The mapping tags are cleared once the slots are filled, so the views no longer carry
        // them.
        this.backButton.setTag(null);
        this.couponConstraintLayout.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.okButton.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        okClickListener = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        backClickListener = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4, the only bit executeBindings acts on, so the listeners and background are
        // applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced.
                // executeBindings only tests 0x4, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the holder bits that executeBindings clears
            // without acting on them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 and 19 are the same ids these setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable is not part of this layout. A value of
        // the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (19 == variableId) {
            setOnOkClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        // The field is written outside the lock. The click callback reads it directly, so a new
        // holder takes effect on the next click even before any rebind runs.
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings never tests it. The
            // listener already forwards to the current holder, so no reattachment is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setOnOkClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnOkClickHolder) {
        this.mOnOkClickHolder = OnOkClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter running on another thread
        // during this pass sets bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll (bit 0x4). It attaches both listeners and sets
        // couponConstraintLayout's drawable from the coupon_button_bg_color resource.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.couponConstraintLayout, 8, androidx.databinding.ViewDataBinding.getColorFromResource(this.couponConstraintLayout, R.color.coupon_button_bg_color), 0, 0.0f);
            this.okButton.setOnClickListener(okClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the OK listener and 2 is the back listener. Any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onOkClickHolder != null
                boolean onOkClickHolderJavaLangObjectNull = false;
                // onOkClickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onOkClickHolder = mOnOkClickHolder;



                // The field is read once into a local, so a concurrent setter cannot turn it null
                // between the check and the onClick call. A null holder makes the click a no-op.
                onOkClickHolderJavaLangObjectNull = (onOkClickHolder) != (null);
                if (onOkClickHolderJavaLangObjectNull) {




                    onOkClickHolder.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onBackClickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
                // onBackClickHolder != null
                boolean onBackClickHolderJavaLangObjectNull = false;



                // Same single-read pattern as case 1. With no back holder set, the back button
                // does nothing.
                onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
                if (onBackClickHolderJavaLangObjectNull) {




                    onBackClickHolder.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): onOkClickHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
