/*
 * Maps the special bridge screen layout onto eight typed view fields, among them a
 * ScrollHelperViewPager2 and a StatusBarConstraintLayout. The static table numbers the ids 1 to 8,
 * and mapBindings fills a nine-slot array with the root at slot 0. The private constructor casts
 * slots 1 to 8, in that order, for the superclass. With no variables or observed fields, later
 * passes only clear the dirty flag set by invalidateAll.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

/**
 * Binding for main_special_bridge_fragment. Its views are found by id; the variables are only stored.
 */
public class MainSpecialBridgeFragmentBindingImpl extends MainSpecialBridgeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.bottomButtonLayout, 2);
        sViewsWithIds.put(R.id.bridgeViewPager2, 3);
        sViewsWithIds.put(R.id.decorationImage, 4);
        sViewsWithIds.put(R.id.gotoEventButton, 5);
        sViewsWithIds.put(R.id.gotoWebtoonButton, 6);
        sViewsWithIds.put(R.id.mainSpecialBridgeContainerLayout, 7);
        // Each number here is the index cast in the private constructor; changing one without the
        // other puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds.put(R.id.topContainerLayout, 8);
    }

    public MainSpecialBridgeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainSpecialBridgeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to ScrollHelperViewPager2 and slot 7 to StatusBarConstraintLayout, so the
        // layout must declare those types, or subclasses of them, for these ids.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.viewpager2.widget.ScrollHelperViewPager2) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Only the root's tag is cleared; the root is not kept in a field of this class.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

        // Returns false for every id; the binding has no variables to store.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
