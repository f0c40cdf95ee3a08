/*
 * Opens and hosts the episode viewer screen. The companion's startActivity overloads check their
 * input, build an Intent through one of two newIntent builders and start it for a result with
 * REQUEST_CODE, using either a scene or a plain transition. On creation the activity reads the
 * transition flag before the base onCreate runs, copies the remaining extras into its fields, and
 * then installs ViewerManagerFragment with those values. The fields are only correct after
 * getExtras, so setViewerManager must run after it.
 */
package com.obnevik.kakaowebtoon.app.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.viewer.manager.ViewerManagerFragment
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.util.ActivityUtils

class ViewerActivity : BaseViewActivity<ViewerActivityBinding>() {

    companion object {
        /**
         * Every launch below passes this request code, so callers can match the viewer's result to
         * it.
         */
        const val REQUEST_CODE = 1111
        const val RESPONSE_CODE = 2222
        const val RESPONSE_DATA_EPISODE_ID = "response.data.content.id"

        private const val KEY_EPISODE_ID = "KEY_EPISODE_ID"
        private const val KEY_ALIVE_SEO_ID = "KEY_ALIVE_SEO_ID"
        private const val KEY_ALIVE_CONTENT_ID = "KEY_ALIVE_CONTENT_ID"
        private const val KEY_ALIVE_CONTENT_TITLE = "KEY_ALIVE_CONTENT_TITLE"
        private const val KEY_FIRST_PREVIEW_IMAGE_POSITION = "KEY_FIRST_PREVIEW_IMAGE_POSITION"
        private const val KEY_EPISODE_IS_ALIVE = "KEY_EPISODE_IS_ALIVE"
        private const val USE_FADE_TRANSITION = "use.fade.transition"

        /**
         * A non-numeric id is turned into -1 and then rejected together with zero and negatives.
         * For example, "abc" becomes -1 and "0" stays 0, and in both cases nothing is started.
         */
        fun startActivity(activity: Activity?, episodeId: String, useSceneTransition: Boolean = true) {
            if (activity == null) return
            val episodeId = try {
                episodeId.toLong()
            } catch (e: NumberFormatException) {
                -1L
            }
            if (episodeId <= 0) return
            val intent = newIntent(activity, episodeId, useTransition = useSceneTransition) ?: return
            if (useSceneTransition) {
                ActivityUtils.startActivitySceneTransition(activity, intent, REQUEST_CODE)
            } else {
                ActivityUtils.startActivityTransition(activity, intent, REQUEST_CODE)
            }
        }

        /**
         * Live launches send no separate id check. The episode id comes straight from
         * aliveInfo.id.
         */
        fun startActivity(activity: Activity?, aliveInfo: HomeEpisodeViewData.AliveInfo, webtoonInfo: HomeWebtoonViewData.WebtoonInfo, useSceneTransition: Boolean = true) {
            if (activity == null) return
            val intent = newIntent(activity, aliveInfo, webtoonInfo, useTransition = useSceneTransition) ?: return
            if (useSceneTransition) {
                ActivityUtils.startActivitySceneTransition(activity, intent, REQUEST_CODE)
            } else {
                ActivityUtils.startActivityTransition(activity, intent, REQUEST_CODE)
            }
        }

        fun startActivity(fragment: Fragment?, episodeId: String, firstPreViewImagePosition: Int = 0, useSceneTransition: Boolean = true) {
            if (fragment == null) return
            // toLongOrNull only rejects non-numeric text, so "0" or "-5" still reaches newIntent
            // here. A fragment that is not attached has a null activity, which makes newIntent
            // return null and ends the call.
            val intent = newIntent(fragment.activity, episodeId.toLongOrNull() ?: return, firstPreViewImagePosition, useSceneTransition) ?: return
            if (useSceneTransition) {
                ActivityUtils.startActivitySceneTransition(fragment, intent, REQUEST_CODE)
            } else {
                ActivityUtils.startActivityTransition(fragment, intent, REQUEST_CODE)
            }
        }

        fun startActivity(fragment: Fragment?, episodeId: String, useSceneTransition: Boolean = true) {
            if (fragment == null) return
            val intent = newIntent(fragment.activity, episodeId.toLongOrNull() ?: return, useTransition = useSceneTransition) ?: return
            if (useSceneTransition) {
                ActivityUtils.startActivitySceneTransition(fragment, intent, REQUEST_CODE)
            } else {
                ActivityUtils.startActivityTransition(fragment, intent, REQUEST_CODE)
            }
        }

        fun startActivity(fragment: Fragment?, aliveInfo: HomeEpisodeViewData.AliveInfo, webtoonInfo: HomeWebtoonViewData.WebtoonInfo, useSceneTransition: Boolean = true) {
            if (fragment == null) return
            val intent = newIntent(fragment.activity, aliveInfo, webtoonInfo, useTransition = useSceneTransition) ?: return
            if (useSceneTransition) {
                ActivityUtils.startActivitySceneTransition(fragment, intent, REQUEST_CODE)
            } else {
                ActivityUtils.startActivityTransition(fragment, intent, REQUEST_CODE)
            }
        }

        /**
         * USE_FADE_TRANSITION is written twice. The later putExtra replaces the earlier value, so
         * the intent ends up carrying useTransition. Live-content extras are left unset and read
         * back later as their defaults.
         */
        private fun newIntent(context: Context?, episodeId: Long, position: Int = 0, useTransition: Boolean? = true): Intent? {
            return context?.let { Intent(context, ViewerActivity::class.java)
                .putExtra(KEY_EPISODE_ID, episodeId)
                .putExtra(USE_FADE_TRANSITION, true)
                .putExtra(KEY_FIRST_PREVIEW_IMAGE_POSITION, position)
                .putExtra(USE_FADE_TRANSITION, useTransition) }
        }

        /**
         * Marks the episode as live and adds the SEO id, the content id and the title from
         * webtoonInfo. No preview position is added, so the viewer starts at position 0.
         */
        private fun newIntent(context: Context?, aliveInfo: HomeEpisodeViewData.AliveInfo, webtoonInfo: HomeWebtoonViewData.WebtoonInfo, useTransition: Boolean? = true): Intent? {
            return context?.let { Intent(context, ViewerActivity::class.java)
                .putExtra(KEY_EPISODE_IS_ALIVE, true)
                .putExtra(KEY_EPISODE_ID, aliveInfo.id)
                .putExtra(KEY_ALIVE_SEO_ID, webtoonInfo.seoId)
                .putExtra(KEY_ALIVE_CONTENT_ID, webtoonInfo.webtoonId.toLong())
                .putExtra(KEY_ALIVE_CONTENT_TITLE, webtoonInfo.webtoonTitle)
                .putExtra(USE_FADE_TRANSITION, useTransition) }
        }
    }

    /**
     * These fields stay at their defaults until getExtras fills them. They are handed to the
     * viewer fragment unchanged.
     */
    private var episodeId: Long = 0
    private var isAlive = false
    private var aliveSeoId = ""
    private var aliveContentId: Long = 0
    private var aliveContentTitle = ""
    private var firstPreViewImagePosition = 0

    override fun inflateBinding() = ViewerActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs. It falls back to true when the intent has no extras or no such key.
        useSceneTransition = intent.extras?.getBoolean(USE_FADE_TRANSITION, true) ?: true
        super.onCreate(savedInstanceState)

        getExtras()
        setViewerManager()
        // FLAG_SECURE stops screenshots and screen recording of the viewer, and it hides the
        // window's contents in the recent-apps list.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onForceLoggedOut() {
        super.onForceLoggedOut()
        // On a forced logout the screen closes using its exit transition instead of an immediate
        // finish.
        finishAfterTransition()
    }

    /**
     * A key that is missing yields its default. For an intent built from an episode id alone,
     * isAlive is false, the SEO id and title are "", and the content id is 0.
     */
    private fun getExtras() {
        intent.extras?.let {
            episodeId = it.getLong(KEY_EPISODE_ID)
            isAlive = it.getBoolean(KEY_EPISODE_IS_ALIVE)
            aliveSeoId = it.getString(KEY_ALIVE_SEO_ID, "")
            aliveContentId = it.getLong(KEY_ALIVE_CONTENT_ID, 0)
            aliveContentTitle = it.getString(KEY_ALIVE_CONTENT_TITLE, "")
            firstPreViewImagePosition = it.getInt(KEY_FIRST_PREVIEW_IMAGE_POSITION, 0)
        }
    }

    private fun setViewerManager() {
        val tag = "ViewerManagerFragment"
        // After the activity is recreated, the fragment manager restores the fragment under this
        // tag. Looking it up first avoids replacing it, and so avoids resetting the viewer's
        // state.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment !is ViewerManagerFragment) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.viewerContainerLayout, ViewerManagerFragment.newInstance(episodeId, isAlive, aliveSeoId, aliveContentId, aliveContentTitle, firstPreViewImagePosition), tag)
                    .commit()
        }
    }
}
