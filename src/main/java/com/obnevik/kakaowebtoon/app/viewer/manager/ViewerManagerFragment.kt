package com.obnevik.kakaowebtoon.app.viewer.manager

import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.SharedPreferences
import android.database.ContentObserver
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.result.ActivityResultLauncher
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.viewer.BgmMediaPlayer
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingFragment
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.UiUtils
import java.lang.ref.WeakReference

class ViewerManagerFragment: BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(), ViewerManagerListener {

    companion object {
        const val TAG = "ViewerManagerFragment"
    }

    private var contentResolver: ContentResolver? = null
    internal var reservedPassAction: PassAction? = null
    /**
     * Starts at 0L until an episode id is assigned.
     */
    internal var reservedEpisodeId: Long = 0L

    /**
     * Receives the view data and a flag, and returns nothing.
     */
    private val passRenderCallback: (ViewerWebtoonViewData, Boolean) -> Unit

    internal val BUTTON_CANCEL: Int

    /**
     * Follows the system auto-rotate setting and re-applies the screen orientation.
     */
    private inner class RotationObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        /**
         * The observer's Handler uses the main looper, so this runs on the UI thread, where the
         * activity and orientation can be touched.
         */
        override fun onChange(selfChange: Boolean) {
            // When the fragment is detached, activity is null and the change is ignored, leaving
            // orientation and the sensor listener as they were.
            activity?.let {
                // ACCELEROMETER_ROTATION is 1 when auto-rotate is on and 0 when it is off. A
                // missing setting defaults to 0, so it is treated as auto-rotate off and the
                // sensor listener is unregistered.
                if (Settings.System.getInt(it.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
                    unregistSensorListener()
                } else {
                    registSensorListener()
                }

                // The orientation is recomputed only after the sensor listener has been toggled,
                // and the current value is passed in, so setOrientation applies the result for the
                // new auto-rotate state.
                orientation = UiUtils.getScreenOrientation(it, orientation)
                setOrientation()
            }
        }
    }

    /**
     * Being an inner class, this instance holds a reference to this fragment for as long as it is
     * kept.
     */
    private val rotationObserver = RotationObserver()

    /**
     * Screen orientation.
     */
    private var orientation = 0

    /**
     * A value for deciding whether view is visible or not.
     */
    private var isViewerMenuVisible = false

    /**
     * Webtoon View Type.
     */
    private var viewerType: ViewerType? = null

    /**
     * Episode id, which is clicked from list.
     */
    private var enterEpisodeId = 0L

    /**
     * Current showing episode's id.
     */
    internal var currentEpisodeId = 0L

    /**
     * The id of the contents where this episode belongs to.
     */
    private var currentContentId = 0L

    /**
     * The title of the contents where this episode belongs to.
     */
    private var currentContentTitle: String? = null

    /**
     * A property which holds a value whether the next episode exists or not.
     */
    private var hasNextEpisode = false

    /**
     * A property which holds a value whether the previous episode exists or not.
     */
    private var hasPrevEpisode = false

    /**
     * Next episode's id which will be shown.
     */
    private var nextEpisodeId = 0L

    /**
     * Previous episode's id which will be shown.
     */
    private var prevEpisodeId = 0L

    /**
     * Alive Type webtoon content title.
     */
    private var aliveContentTitle: String?= null

    /**
     * Alive Type webtoon webtoon seo id.
     */
    private var aliveSeoId: String? = null

    /**
     * Alive Type webtoon webtoon id.
     */
    internal var aliveContentId = 0L

    /**
     * Whether the webtoon is an Alive Type webtoon.
     */
    internal var isAliveType = false

    /**
     * Position of the first preview image.
     */
    private var firstPreviewImagePosition = 0

    /**
     * WeakReference for reusing toast
     */
    private var mToast : WeakReference<Any>? = null

    private var bgmAvailable = false

    /**
     * The object to use media player to play BGM on viewer.
     */
    internal var mediaPlayer: BgmMediaPlayer? = null

    private val accelerateInterpolator = AccelerateInterpolator()
    private val overshootInterpolator = OvershootInterpolator()
    /**
     * Stays null until an animator is assigned.
     */
    private var menuAnimator: ValueAnimator? = null
    private var menuViewAnimating = false
    /**
     * These bitmaps are held by the fragment until they are cleared or replaced.
     */
    private var screenshotLeftBitmap: Bitmap? = null
    private var screenshotRightBitmap: Bitmap? = null
    private var runModeProgress = 0.0f

    private var isActiveRunMode = false

    private var isRestoreRunMode = false

    private var isRestore = false

    private var isArrivedEnd = false

    private var isStopSelling = false

    /**
     * A boolean value to trigger toast for MediaPlayer
     */
    private var isMediaPlayerToasted = false

    /**
     * Listener for monitor state of media player
     */
    private var webtoonMediaPlayerListener: BgmMediaPlayer.WebtoonMediaPlayerListener? = null

    /**
     * The fragment which shows setting menus.
     */
    private var settingFragment: ViewerSettingFragment? = null

    /**
     * The flag to detect setting fragment is shown now or closing currently.
     */
    private var isShownSetting = false

    /**
     * The flag to detect setting view animate now.
     */
    private var isSettingAnimating = false

    /**
     * Keep reference of Viewer View Class.
     */
    private var mViewerFragment: ViewerBaseFragment? = null

    /**
     * Whether the preview comment setting has changed.
     */
    private var isPreviewCommentEnabledChanged = false

    /**
     * These are star-projected, so the type of the lazily created value is not known from this
     * field.
     */
    private val commonPrefLazy: Lazy<*>
    private val viewerPrefLazy: Lazy<*>
    private val dataPref: SharedPreferences

    private val section: String
    private val page: String

    private var scrapViewListener: ViewerImageScrapView.ScrapViewListener? = null

    private var viewerImageScrapView: ViewerImageScrapView? = null
    internal var isScraping = false

    private val requestMultiplePermissionLauncher: ActivityResultLauncher<Array<String>>
    private val settingClickHolder: ( () -> Unit)

    internal var isFirstRequest = false
    private var isFirstRequestInViewer = false
    internal var isLoginForLike = false
    private var isFirstAutoScrollButtonClick = false
    private var isViewerTypeChangeable = false

    /**
     * Stays null until a listener is created.
     */
    private var orientationEventListener: OrientationEventListener? = null

}
