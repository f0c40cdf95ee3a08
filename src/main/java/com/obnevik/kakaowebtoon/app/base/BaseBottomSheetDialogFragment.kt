/*
 * Base bottom sheet fragment that builds its dialog with the app's bottom-sheet style and forces
 * the sheet to stay expanded. On every start it applies the dim amount, a transparent status bar,
 * and dark or light navigation bar colors based on CommonPref.isDarkMode. onViewCreated finds the
 * sheet container, exposes its BottomSheetBehavior, and expands it 180 ms after every layout
 * change. While the hide-navigation flag is set, the sheet gets top padding equal to the status
 * bar height.
 */
package com.obnevik.kakaowebtoon.app.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.NavigationBarManager
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref

open class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {

    /**
     * Stays null until onViewCreated runs, and stays null if the sheet container is not found.
     */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
        private set
    /**
     * Read in onStart, so a subclass must change it before the dialog starts.
     */
    private var dimAmount = 0.5f

    private val pref: CommonPref by KoinHelper.inject(CommonPref::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), com.jalvania.kakaowebtoon.R.style.WebtoonBottomSheetDialog)
    }

    /**
     * Runs on every start, so the theme is re-applied after returning from the background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setDimAmount(dimAmount)
            it.statusBarColor = Color.TRANSPARENT

            if (pref.isDarkMode) {
                NavigationBarManager.getInstance().updateNavigationBarDarkTheme(it)
            } else {
                NavigationBarManager.getInstance().updateNavigationBarLightTheme(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog must exist here because of the !!, and the method stops early if the standard
        // sheet view is missing.
        val bottomSheet = (dialog as BottomSheetDialog?)!!.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet) // Bottom sheet 에 Behavior 연결

        // Each layout change posts its own delayed expand, so the sheet snaps back to expanded
        // after any resize or drag that relayouts it.
        bottomSheet.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            Handler(Looper.getMainLooper()).postDelayed({
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }, 180)
        }

        // Sets the padding for the initial flags, since the listener below fires only on later
        // changes.
        if (bottomSheet.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
            bottomSheet.setPadding(0, StatusBarManager.getInstance().statusBarHeight, 0, 0)
        }

        bottomSheet.setOnSystemUiVisibilityChangeListener { visibility ->
            when (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
                // Navigation is shown again, so the top padding is removed.
                0 -> {
                    bottomSheet.setPadding(0, 0, 0, 0)
                }

                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION -> {
                    bottomSheet.setPadding(0, StatusBarManager.getInstance().statusBarHeight, 0, 0)
                }
            }
        }
        view.parent.requestTransparentRegion(view)
    }

    /**
     * Protected so subclasses can set it, usually at construction as the view-model subclass does.
     */
    protected fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }
}
