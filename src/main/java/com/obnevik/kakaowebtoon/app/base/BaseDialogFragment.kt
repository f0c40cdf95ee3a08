/*
 * Provides the common base for dialog fragments. onCreate applies dialogStyle, every lifecycle
 * step is logged, and onStart does three things: it routes the back key to onBackPressed, themes
 * the navigation bar from the dark-mode preference, and sends a page-view event. Dialogs whose
 * isPage() returns true are also stretched to full screen and styled by
 * setTransparentFullScreenDialog. show() is guarded so nothing is added once the fragment manager
 * has saved its state or been destroyed.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.NavigationBarManager
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.getColorFromId
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialogFragment : DialogFragment(), UserEventPage {

    protected val TAG_LIFECYCLE: String = this.javaClass.simpleName

    private val mDisposable = CompositeDisposable()
    /**
     * Subclasses override this to choose another theme; it is read once, in onCreate.
     */
    protected open val dialogStyle: Int = R.style.FloatingDialogFragment

    override val section: String = ""
    override val page: String = ""
    override val actionName: String = ""
    override var isTrackEventReady: Boolean = false
    private val pref: CommonPref by KoinHelper.inject(CommonPref::class.java)

    /**
     * Runs only from onStart for page dialogs. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
     * statusBarColor to take effect, and a dim of 0 removes the shade behind the dialog.
     */
    private fun setTransparentFullScreenDialog() {
        dialog?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setDimAmount(0f)
            statusBarColor = ContextCompat.getColor(context, com.obnevik.kakaowebtoon.env.R.color.background_alpha_97)

            val isDarkMode = pref.isDarkMode
            if (isDarkMode) {
                StatusBarManager.getInstance().updateStatusBarDarkTheme(dialog?.window)
            } else {
                StatusBarManager.getInstance().updateStatusBarLightTheme(dialog?.window)
            }

            attributes?.windowAnimations = R.style.dialogAnimation
        }
    }

    override fun pageTrackEvent() {
        super<UserEventPage>.pageTrackEvent()
    }

    override fun pageViewEvent() {
        super<UserEventPage>.pageViewEvent()
    }

    /**
     * Backed by a private flag that starts false, so only subclasses overriding this get the
     * full-screen layout.
     */
    protected open fun isPage(): Boolean = isPage

    private var isPage = false

    /**
     * Return true to consume the back key; the default false leaves it to the dialog's own
     * handling.
     */
    open fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onCreate", TAG_LIFECYCLE)
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, dialogStyle)
    }

    override fun onDestroy() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onDestroy", TAG_LIFECYCLE)


        mDisposable.clear()

        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onDestroyView", TAG_LIFECYCLE)
        super.onDestroyView()
    }

    override fun onPause() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onPause", TAG_LIFECYCLE)
        super.onPause()
    }

    override fun onResume() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onResume", TAG_LIFECYCLE)
        super.onResume()
    }

    override fun onStart() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onStart", TAG_LIFECYCLE)
        super.onStart()

        dialog?.apply {
            // Only the key-up of back is routed, so one press calls onBackPressed once; every
            // other event returns false.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    this@BaseDialogFragment.onBackPressed()
                } else false
            }

            if (isPage()) {
                window?.run {
                    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Reassigning the object pushes the new width and height to the window;
                    // changing the fields alone does not apply them.
                    attributes = attributes

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        navigationBarColor = resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.background)
                    }

                    setTransparentFullScreenDialog()
                }
            }

            if (pref.isDarkMode) {
                NavigationBarManager.getInstance().updateNavigationBarDarkTheme(window)
            } else {
                NavigationBarManager.getInstance().updateNavigationBarLightTheme(window)
            }
        }

        // The three names default to empty, so only subclasses that set all of them send a view
        // event, and they send it on every onStart.
        if (section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) {
            pageViewEvent()
        }

    }

    override fun onStop() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onStop", TAG_LIFECYCLE)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onViewCreated", TAG_LIFECYCLE)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing after the state is saved throws IllegalStateException, so here the call is
        // dropped silently and no dialog appears.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }
}
