/*
 * Implements the viewer settings binding for a layout with no variables and no observed fields. A
 * static table maps view IDs to slots in the array that mapBindings fills. The constructor casts
 * each slot to its field type and passes it to the base class, then clears tags and schedules a
 * first rebind. Its bindings pass only applies fixed rounded backgrounds to two layouts. A single
 * dirty bit gates that pass: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it under the instance lock before doing the work.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class ViewerSettingFragmentBindingImpl extends ViewerSettingFragmentBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each bound view's ID to its slot in the bindings array. Slots 0 to 2 are not listed;
     * those three views are the ones whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Entries start at slot 3 and run up to 40, inside the 41-element array the constructor
        // requests.
        sViewsWithIds.put(R.id.viewerSettingsBgView, 3);
        sViewsWithIds.put(R.id.viewerSettingScrollView, 4);
        sViewsWithIds.put(R.id.settingsZoomLayout, 5);
        sViewsWithIds.put(R.id.zoom_switch_widget, 6);
        sViewsWithIds.put(R.id.settingsZoomUnderLineView, 7);
        sViewsWithIds.put(R.id.previewCommentGroup, 8);
        sViewsWithIds.put(R.id.settingsPreviewCommentLayout, 9);
        sViewsWithIds.put(R.id.preview_comment_switch_widget, 10);
        sViewsWithIds.put(R.id.previewCommentDividerView, 11);
        sViewsWithIds.put(R.id.settingsSeenPositionLayout, 12);
        sViewsWithIds.put(R.id.seen_position_switch_widget, 13);
        sViewsWithIds.put(R.id.settingsSeenPositionUnderLineView, 14);
        sViewsWithIds.put(R.id.settingsBgmLayout, 15);
        sViewsWithIds.put(R.id.bgm_switch_widget, 16);
        sViewsWithIds.put(R.id.settingsBgmLayoutUnderLineView, 17);
        sViewsWithIds.put(R.id.autoScrollSpeedGroup, 18);
        sViewsWithIds.put(R.id.settingsAutoScrollSpeedTextView, 19);
        sViewsWithIds.put(R.id.speedTextViewFlow, 20);
        sViewsWithIds.put(R.id.oneSpeedTextView, 21);
        sViewsWithIds.put(R.id.twoSpeedTextView, 22);
        sViewsWithIds.put(R.id.threeSpeedTextView, 23);
        sViewsWithIds.put(R.id.fourSpeedTextView, 24);
        sViewsWithIds.put(R.id.radioGroup, 25);
        sViewsWithIds.put(R.id.radio_button_1X, 26);
        sViewsWithIds.put(R.id.radio_button_2X, 27);
        sViewsWithIds.put(R.id.radio_button_3X, 28);
        sViewsWithIds.put(R.id.radio_button_4X, 29);
        sViewsWithIds.put(R.id.autoScrollUnderLineView, 30);
        sViewsWithIds.put(R.id.settingsBrightnessTextView, 31);
        sViewsWithIds.put(R.id.viewerSettingsBrightSeekBar, 32);
        sViewsWithIds.put(R.id.changeViewerTypeGroup, 33);
        sViewsWithIds.put(R.id.changeViewerTypeTextview, 34);
        sViewsWithIds.put(R.id.changeViewerTypeUnderLineView, 35);
        sViewsWithIds.put(R.id.screenShotTextView, 36);
        sViewsWithIds.put(R.id.episodeShareGroup, 37);
        sViewsWithIds.put(R.id.episodeShareUnderLineView, 38);
        sViewsWithIds.put(R.id.episodeShareTextView, 39);
        sViewsWithIds.put(R.id.viewerSettingCloseButton, 40);
    }

    /**
     * 41 is the array length, one slot for each index from 0 to 40; mapBindings walks root and
     * stores each found view at its slot.
     */
    public ViewerSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes are listed in the base constructor's parameter order, not numerically; a wrong
     * index or type here throws ClassCastException at construction. The 0 passed as local field
     * count matches onFieldChange never reacting to a field.
     */
    private ViewerSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.view.View) bindings[30]
            , (com.obnevik.kakaowebtoon.customview.widget.TintedSwitch) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.view.View) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.widget.TintedSwitch) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.TintedSwitch) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[40]
            , (android.widget.ScrollView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.ImageSeekBar) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.TintedSwitch) bindings[6]
            );
        // These three views were found during mapping by their tags, not by ID; clearing the tags
        // leaves them free for other use.
        this.secondSettingsLayout.setTag(null);
        this.settingLayout.setTag(null);
        this.viewerSettingsButtonLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // this instance.
        setRootTag(root);
        // Schedules the first executeBindings, which is what applies the two backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this class reads; it is assigned, not OR-ed, because
                // it stands for "everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so both arguments are ignored and the method reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidateAll during the work
        // below sets the bit again and causes another pass, not a lost update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags hold only 0x1L, so this branch runs on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both calls use fixed arguments apart from a color resolved through
            // getColorFromResource, so every pass gives the same result for a given color
            // resource.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.secondSettingsLayout, 12, getColorFromResource(this.secondSettingsLayout, R.color.background), 0, 0.0f);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.viewerSettingsButtonLayout, 12, getColorFromResource(this.viewerSettingsButtonLayout, com.obnevik.kakaowebtoon.env.R.color.viewer_setting_background), 0, 0.0f);
        }
    }

    /**
     * The all-ones starting value is replaced with 0x1L by invalidateAll in the constructor before
     * any pass can read it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
