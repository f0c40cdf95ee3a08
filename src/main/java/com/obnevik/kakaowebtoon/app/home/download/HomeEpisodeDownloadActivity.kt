/*
 * Hosts the episode download screen: it reads the webtoon id from its launch intent and places
 * HomeEpisodeDownloadDialogFragment for that id into its container. The companion starter builds
 * that intent, so both sides must use the same extra key.
 */
package com.obnevik.kakaowebtoon.app.home.download

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeDownloadActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class HomeEpisodeDownloadActivity: BaseViewActivity<HomeEpisodeDownloadActivityBinding>() {
    override fun inflateBinding(): HomeEpisodeDownloadActivityBinding {
        return HomeEpisodeDownloadActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // The tag lookup prevents a second fragment when the activity is recreated and the
        // fragment manager has already restored the first one.
        val fragment = fragmentManager.findFragmentByTag("HomeEpisodeDownloadDialogFragment")
        // When the extra is missing, the content id defaults to "0".
        val contentId = intent.getStringExtra("key.webtoon.id") ?: "0"
        if (null == fragment){
            val fragmentTransition  = fragmentManager.beginTransaction()
            fragmentTransition.replace(
                R.id.homeEpisodeDownloadActivityContainer,
                HomeEpisodeDownloadDialogFragment.newInstance(contentId),
                "HomeEpisodeDownloadDialogFragment")
            fragmentTransition.commit()
        }
    }

    companion object {
        fun startActivity(activity: FragmentActivity?, contentId: String = "0") {
            // With a null activity, nothing is started.
            activity ?: return

            val intent = Intent(activity, HomeEpisodeDownloadActivity::class.java).apply {
                putExtra("key.webtoon.id", contentId)
            }
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }
}
