/*
 * Hosts the offline downloaded-items screen. It inflates its view binding, sets the offline flag
 * in CommonPref while the activity lives, and puts one MyDownloadedOfflineFragment in its
 * container. The companion's startActivity is the entry point: it ignores a null activity and
 * launches through the ActivityUtils transition helper. The flag is set in onCreate and cleared in
 * onDestroy, so readers of CommonPref.isOffline see true from creation until destruction of this
 * screen.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedOfflineActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MyDownloadedOfflineActivity : BaseViewActivity<MyDownloadedOfflineActivityBinding>() {

    override fun inflateBinding(): MyDownloadedOfflineActivityBinding {
        return MyDownloadedOfflineActivityBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "MyDownloadedOfflineActivity"

        fun startActivity(activity: FragmentActivity?) {
            if (activity == null) return
            val intent = Intent(activity, MyDownloadedOfflineActivity::class.java)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonPref.get().isOffline = true

        supportFragmentManager.apply {
            // The fragment manager restores the tagged fragment after recreation, so this check
            // keeps a second copy from being added.
            if (findFragmentByTag("MyDownloadedOfflineFragment") == null) {
                beginTransaction().run {
                    replace(
                        R.id.myDownloadedOfflineContainerLayout,
                        MyDownloadedOfflineFragment.newInstance(),
                        "MyDownloadedOfflineFragment"
                    )
                    // commitNow attaches the fragment synchronously, before onCreate returns.
                    commitNow()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonPref.get().isOffline = false
    }
}
