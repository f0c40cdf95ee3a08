/*
 * Binds a layout's views to four MenuClickHolder click targets and applies fixed styling to some
 * of them. The public constructor gathers the views into a sixteen-slot array. The private one
 * hands them to the superclass, registers five click callbacks and calls invalidateAll, which sets
 * bit 0x10 and requests a rebind. executeBindings then copies and clears mDirtyFlags under the
 * instance lock and, when 0x10 is set, installs the listeners and drawables. A click reaches
 * _internalCallbackOnClick with its callback's source id, which reads the matching holder at that
 * moment, so a holder replaced through its setter takes effect on the next click without any view
 * work.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

/**
 * Acts as the Listener for its own callback objects: each callback carries a source id and passes
 * it back to _internalCallbackOnClick, so one method dispatches every click in this layout.
 */
public class MyInfoFragmentBindingImpl extends MyInfoFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array for slots 8 to 15; slots 0 to 7 are
        // views the layout marks for binding, which mapBindings finds through their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myInfoConstraintLayout, 8);
        sViewsWithIds.put(R.id.underLineView1, 9);
        sViewsWithIds.put(R.id.userIdLabelTextView, 10);
        sViewsWithIds.put(R.id.userIdTextView, 11);
        sViewsWithIds.put(R.id.underLineView2, 12);
        sViewsWithIds.put(R.id.userAccountLabelTextView, 13);
        sViewsWithIds.put(R.id.userAccountTextView, 14);
        sViewsWithIds.put(R.id.titleTextView, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The image button in slot 7 has no public field and is kept here only so executeBindings can
     * give it mCallback8, source id 5, which calls the back holder.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 3: calls the log out holder.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 1: calls the nickname holder from the nickname label.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 4: calls the account delete holder.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 2: calls the nickname holder from the nickname text view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The slot count 16 must be one more than the highest slot index used, which is 15 for
     * titleTextView.
     */
    public MyInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must follow the superclass constructor's parameter order; a slot holding
     * another view type throws ClassCastException here.
     */
    private MyInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no observable object is watched and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the binding tags mapBindings used to locate these views, now that each view is
        // held in a field.
        this.copyButton.setTag(null);
        this.deleteAccountTextView.setTag(null);
        this.logoutTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.nickNameLabelTextView.setTag(null);
        this.nickNameTextView.setTag(null);
        this.userInfoConstraintLayout.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 5 must match the cases in _internalCallbackOnClick; an id with no case
        // would make the click do nothing.
        mCallback6 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        // Runs only after all callbacks exist, because the first executeBindings pass installs
        // them on the views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10, the one bit executeBindings tests; the variable bits 0x1 to
     * 0x8 need no view work, so clearing them loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including variable bits that executeBindings skips, so after a setter
     * this reports true until the next pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 15 back, 14 account delete, 18 nickname, 17 log out. Any other id
     * returns false so the caller can tell the layout has no such variable; a value of the wrong
     * type throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (14 == variableId) {
            setOnAccountDeleteClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (18 == variableId) {
            setOnNickNameClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (17 == variableId) {
            setOnLogOutClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the holder, sets bit 0x1, reports property 15 to observers and schedules a rebind.
     * executeBindings never tests 0x1, so no view changes; the new holder is used because the
     * click dispatcher reads the field when a click arrives.
     */
    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property 14; read by source id 4.
     */
    public void setOnAccountDeleteClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnAccountDeleteClickHolder) {
        this.mOnAccountDeleteClickHolder = OnAccountDeleteClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x4 and property 18; read by source ids 1 and 2, so both nickname views follow this
     * holder.
     */
    public void setOnNickNameClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnNickNameClickHolder) {
        this.mOnNickNameClickHolder = OnNickNameClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x8 and property 17; read by source id 3.
     */
    public void setOnLogOutClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnLogOutClickHolder) {
        this.mOnLogOutClickHolder = OnLogOutClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Always false because the constructor registered zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock the setters use means a change made
        // during this pass sets a fresh bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x10, so 0x10 & 0x10 is nonzero and the
        // block runs; after only setOnBackClickHolder they are 0x1, 0x1 & 0x10 is 0, and nothing
        // is redone.
        if ((dirtyFlags & 0x10L) != 0) {
            // Styling and listeners are applied only in this block, so they run on the first pass
            // and after invalidateAll, never because a holder changed.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.copyButton, 12);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.copyButton, 0, 0, getColorFromResource(this.copyButton, R.color.my_info_copy_button_background_color), 0, 0);
            // Account delete clicks go to source id 4.
            this.deleteAccountTextView.setOnClickListener(mCallback7);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.deleteAccountTextView, 12, getColorFromResource(this.deleteAccountTextView, R.color.settings_item_background_color), 0, 0f);
            // Log out clicks go to source id 3.
            this.logoutTextView.setOnClickListener(mCallback6);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.logoutTextView, 12, getColorFromResource(this.logoutTextView, R.color.settings_item_background_color), 0, 0f);
            // The slot-7 image button sends source id 5, the back holder.
            this.mboundView7.setOnClickListener(mCallback8);
            // The nickname label and the nickname text view get separate callbacks, ids 1 and 2,
            // that both end in the same holder.
            this.nickNameLabelTextView.setOnClickListener(mCallback4);
            this.nickNameTextView.setOnClickListener(mCallback5);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.userInfoConstraintLayout, 12, getColorFromResource(this.userInfoConstraintLayout, R.color.settings_item_background_color), 0, 0f);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onNickNameClickHolder1;
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onLogOutClickHolder;
        boolean onLogOutClickHolderJavaLangObjectNull;
        boolean onAccountDeleteClickHolderJavaLangObjectNull;
        boolean onBackClickHolderJavaLangObjectNull;
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onAccountDeleteClickHolder;
        boolean onNickNameClickHolderJavaLangObjectNull;
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder;

        // An id that matches no case is ignored.
        switch(sourceId) {
            case 1: {
                // Reading the field once into a local means a setter that clears it between the
                // null check and the call cannot cause a NullPointerException; a null holder makes
                // the click a no-op.
                onNickNameClickHolder1 = mOnNickNameClickHolder;
                onNickNameClickHolderJavaLangObjectNull = (onNickNameClickHolder1) != (null);
                if (onNickNameClickHolderJavaLangObjectNull) {
                    onNickNameClickHolder1.onClick();
                }
                break;
            }
            // Same work as case 1, for the nickname text view.
            case 2: {
                onNickNameClickHolder1 = mOnNickNameClickHolder;
                onNickNameClickHolderJavaLangObjectNull = (onNickNameClickHolder1) != (null);
                if (onNickNameClickHolderJavaLangObjectNull) {
                    onNickNameClickHolder1.onClick();
                }
                break;
            }
            case 3: {
                onLogOutClickHolder = mOnLogOutClickHolder;
                onLogOutClickHolderJavaLangObjectNull = (onLogOutClickHolder) != (null);
                if (onLogOutClickHolderJavaLangObjectNull) {
                    onLogOutClickHolder.onClick();
                }
                break;
            }
            case 4: {
                onAccountDeleteClickHolder = mOnAccountDeleteClickHolder;
                onAccountDeleteClickHolderJavaLangObjectNull = (onAccountDeleteClickHolder) != (null);
                if (onAccountDeleteClickHolderJavaLangObjectNull) {
                    onAccountDeleteClickHolder.onClick();
                }
                break;
            }
            // Source id 5 comes from the image button in slot 7.
            case 5: {
                onBackClickHolder = mOnBackClickHolder;
                onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
                if (onBackClickHolderJavaLangObjectNull) {
                    onBackClickHolder.onClick();
                }
                break;
            }
        }
    }
}
