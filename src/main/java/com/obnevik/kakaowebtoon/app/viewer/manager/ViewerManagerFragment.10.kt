package com.obnevik.kakaowebtoon.app.viewer.manager

import android.content.Context
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.customview.databinding.CustomToastBlackBgViewBinding
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.getColorFromId
import java.lang.ref.WeakReference

class ViewerManagerFragment :
    BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(),
    ViewerManagerListener {

    internal var isScraping = false
    private var isViewerMenuVisible = false
    private var mToast: WeakReference<Toast>? = null
    private var viewerType: ViewerType? = null
    private var orientation = Configuration.ORIENTATION_UNDEFINED
    private var aliveContentTitle: String? = null
    private var aliveSeoId: String? = null

    override fun setSeek(page: Int, totalPage: Int) {

        // Returns early when the fragment is detached, since the binding and resources may be
        // gone.
        if (!isAdded) {
            return
        }

        binding?.viewerPageSeekBar?.run {
            // The seek bar is zero-based while page is one-based, so page 3 of 10 gives max 9 and
            // progress 2.
            max = totalPage - 1
            progress = page - 1
            binding?.progressTextView?.run {
                visibility = View.VISIBLE
                // count the digits of the shown page number to color it separately
                var c = 0
                // Reverse mode counts from the end, so this equals startPage below. With totalPage
                // 120 and page 7 reversed, it gives 114.
                var i = (if (isReverse) max - getProgress() else getProgress()) + 1

                // c ends as the digit count minus one, so 114 gives c = 2 and the white span
                // covers "114". The dimmed span covers "/120".
                while (i / 10 != 0) {
                    c++
                    i /= 10
                }
                val startPage = if (isReverse) {
                    totalPage - page + 1
                } else {
                    page
                }
                val text = "$startPage" + "/" + totalPage
                val spannableBuilder = SpannableStringBuilder(text)
                spannableBuilder.setSpan(
                    ForegroundColorSpan(getColorFromId(resources, R.color.white)), 0, c + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    ForegroundColorSpan(getColorFromId(resources, R.color.white_alpha_30)), c + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.progressTextView?.text = spannableBuilder
            }
        }
    }

    @Synchronized
    fun showToast(context: Context?, text: CharSequence?): Toast? {
        if (context == null) {
            return null
        }

        // Returns null without showing anything when text is null or empty.
        if (text.isNullOrEmpty()) {
            return null
        }

        // The previous toast is cleared first so that only one is shown at a time.
        clearToast()

        val binding = CustomToastBlackBgViewBinding.inflate(layoutInflater)
        binding.titleTextView.text = text
        // The toast is built on the application context; the passed context is only checked for
        // null.
        return Toast(AppContextHolder.context).apply {
            view = binding.root
            setGravity(23, 0, 0)
            // A weak reference lets a finished toast be collected instead of being kept alive by
            // this fragment.
            mToast = WeakReference(this)
            show()
        }
    }

    override fun showViewerMenu(forcedShow: Boolean) {
        //if the viewer was already shown but the forcedShow flag set,
        //make this function to work
        if ((!isViewerMenuVisible && !isScraping) || forcedShow) {
            isViewerMenuVisible = true
            UiUtils.setFullScreenMode(activity, false)

            animateViewerMenu(true)

            // Only the page viewer types show the page seek bar; a null type skips it.
            viewerType?.let { type ->
                when (type) {
                    ViewerType.PAGE_REVERSE, ViewerType.PAGE -> {
                        binding?.pageViewerSeekBarContainerLayout?.run {
                            visibility = View.VISIBLE
                        }
                        binding?.viewerPageSeekBar?.run {
                            isEnabled = true
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun toggleViewerMenu() {
        if (isViewerMenuVisible) {
            hideViewerMenu()
        } else {
            showViewerMenu(false)
        }
    }

    private inner class RotationObserver internal constructor() :
        ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            activity?.let { activity ->
                val tempOrientation = Settings.System.getInt(
                    activity.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    0
                )
                // The value 0, which is also the default when the setting is missing, means
                // auto-rotate is off.
                if (tempOrientation == 0) {
                    unregistSensorListener()
                } else {
                    registSensorListener()
                }
                orientation = UiUtils.getScreenOrientation(activity, orientation)
                setOrientation()
            }
        }
    }

    companion object {
        private const val KEY_WEBTOON_EPISODE_ID = "KEY_WEBTOON_EPISODE_ID"
        private const val KEY_ALIVE_CONTENT_ID = "KEY_ALIVE_CONTENT_ID"
        private const val KEY_ALIVE_SEO_ID = "KEY_ALIVE_SEO_ID"
        private const val KEY_ALIVE_CONTENT_TITLE = "KEY_ALIVE_CONTENT_TITLE"
        private const val KEY_TYPE_ALIVE = "KEY_TYPE_ALIVE"
        private const val KEY_FIRST_PREVIEW_IMAGE_POSITION = "KEY_FIRST_PREVIEW_IMAGE_POSITION"

        fun newInstance(
            webtoonEpisodeId: Long,
            isAlive: Boolean,
            aliveSeoId: String,
            aliveContentId: Long,
            aliveContentTitle: String,
            firstPreviewImagePosition: Int = 0
        ): ViewerManagerFragment {

            return ViewerManagerFragment().apply {
                // These values go into arguments so they survive fragment recreation.
                arguments = Bundle().apply {
                    putLong(KEY_WEBTOON_EPISODE_ID, webtoonEpisodeId)
                    putBoolean(KEY_TYPE_ALIVE, isAlive)
                    putString(KEY_ALIVE_SEO_ID, aliveSeoId)
                    putLong(KEY_ALIVE_CONTENT_ID, aliveContentId)
                    putString(KEY_ALIVE_CONTENT_TITLE, aliveContentTitle)
                    putInt(KEY_FIRST_PREVIEW_IMAGE_POSITION, firstPreviewImagePosition)
                }
            }
        }
    }
}
