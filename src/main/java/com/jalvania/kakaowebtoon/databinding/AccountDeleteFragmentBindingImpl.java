/*
 * Implements the account-delete binding: it maps the layout's views into slots, attaches two click
 * listeners, and forwards each click to the matching holder if one is set. A dirty-flag word
 * records what changed. Setters and invalidateAll mark bits and request a rebind, and
 * executeBindings later takes and clears the bits under a lock. It applies view setup only for the
 * bit that invalidateAll sets. Click listeners call back into _internalCallbackOnClick with a
 * source id that picks the holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public class AccountDeleteFragmentBindingImpl extends AccountDeleteFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 15 of the bindings array. Slots 0 to 3 are not listed
        // because mapBindings fills them from the views' binding tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.containerLayout, 5);
        sViewsWithIds.put(R.id.deleteAccountWarnTextView, 6);
        sViewsWithIds.put(R.id.desc1TextView, 7);
        sViewsWithIds.put(R.id.desc2TextView, 8);
        sViewsWithIds.put(R.id.desc3TextView, 9);
        sViewsWithIds.put(R.id.desc4TextView, 10);
        sViewsWithIds.put(R.id.desc5TextView, 11);
        sViewsWithIds.put(R.id.desc6TextView, 12);
        sViewsWithIds.put(R.id.agreeLayout, 13);
        sViewsWithIds.put(R.id.agreeButton, 14);
        sViewsWithIds.put(R.id.deleteAgreeText, 15);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatImageButton mboundView1;
    /**
     * mCallback32 reports source id 2, the delete button, and mCallback31 reports id 1, the back
     * button in slot 1.
     */
    private final View.OnClickListener mCallback32;

    private final View.OnClickListener mCallback31;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flags in one locked step, so a setter running during binding marks
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4, set by invalidateAll, runs this setup. A holder change sets 0x1 or 0x2, so
        // dirtyFlags 0x1 gives 0x1 & 0x4 = 0 and nothing is re-applied; the click code reads the
        // holder field at click time anyway.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setOutlineRadius(this.contentConstraintLayout, 12);
            BindingAdaptersKt.setMaterialDrawable(this.contentConstraintLayout, 0, 0, ViewDataBinding.getColorFromResource(this.contentConstraintLayout, R.color.settings_item_background_color), 0, 0);
            this.deleteButton.setOnClickListener(mCallback32);
            this.mboundView1.setOnClickListener(mCallback31);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MenuClickHolder onDeleteAccountClickHolder;
        boolean onDeleteAccountClickHolderJavaLangObjectNull;
        MenuClickHolder onBackClickHolder;
        boolean onBackClickHolderJavaLangObjectNull;

        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                onDeleteAccountClickHolder = mOnDeleteAccountClickHolder;
                onDeleteAccountClickHolderJavaLangObjectNull = (onDeleteAccountClickHolder) != (null);
                if (onDeleteAccountClickHolderJavaLangObjectNull) {
                    onDeleteAccountClickHolder.onClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                onBackClickHolder = mOnBackClickHolder;
                onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
                if (onBackClickHolderJavaLangObjectNull) {
                    onBackClickHolder.onClick();
                }
                break;
            }
        }
    }

    public AccountDeleteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indexes 0 to 15, the highest index used in sViewsWithIds and in the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountDeleteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[15]
            , (AppCompatButton) bindings[3]
            , (DrawableLeftTopTextView) bindings[7]
            , (DrawableLeftTopTextView) bindings[8]
            , (DrawableLeftTopTextView) bindings[9]
            , (DrawableLeftTopTextView) bindings[10]
            , (DrawableLeftTopTextView) bindings[11]
            , (DrawableLeftTopTextView) bindings[12]
            , (AppCompatTextView) bindings[4]
            );
        this.contentConstraintLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing replaces the initial all-ones value and any
                // holder bits, which need no view work.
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
        // Ids 15 and 16 are the binding variable ids for the two holders. Any other id returns
        // false so the caller knows this layout has no such variable.
        if (15 == variableId) {
            setOnBackClickHolder((MenuClickHolder) variable);
        }
        else if (16 == variableId) {
            setOnDeleteAccountClickHolder((MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder) {
        this.mOnBackClickHolder = onBackClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 15, then schedules executeBindings, which ignores bit
        // 0x1.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setOnDeleteAccountClickHolder(@Nullable MenuClickHolder onDeleteAccountClickHolder) {
        this.mOnDeleteAccountClickHolder = onDeleteAccountClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable local fields, so there is nothing to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): onDeleteAccountClickHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
