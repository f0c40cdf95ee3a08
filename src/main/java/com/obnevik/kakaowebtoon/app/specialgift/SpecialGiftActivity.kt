/*
 * Hosts the special gift screen. startActivity packs the gift, campaign and app user ids into an
 * Intent and launches it through ActivityUtils. onCreate reads the extras back and adds a
 * SpecialGiftFragment into fragmentContainerLayout under a fixed tag. The tag check ensures a
 * fragment is created only when none is attached yet, so a recreated activity reuses its restored
 * fragment instead of adding a second one.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SpecialGiftActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class SpecialGiftActivity : BaseViewActivity<SpecialGiftActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        useOnlyStatusBarDarkTheme = true
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the fragment never receives null ids.
        val giftId = intent.getStringExtra(EXTRA_GIFT_ID) ?: ""
        val campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID) ?: ""
        val appUserId = intent.getStringExtra(EXTRA_APP_USER_ID) ?: ""
        // startActivity never puts this extra, so a screen opened through it always gets
        // Color.BLACK.
        val backgroundColor = intent.getIntExtra(EXTRA_EVENT_BACKGROUND_COLOR, Color.BLACK)

        val fm = supportFragmentManager
        // A fragment restored with the activity is found here by its tag, and nothing new is
        // added.
        var f = fm.findFragmentByTag("SpecialGiftFragment")
        if (f == null) {
            val ft = fm.beginTransaction()
            val fragment = SpecialGiftFragment.newInstance(giftId, campaignId, appUserId, backgroundColor)
            ft.add(R.id.fragmentContainerLayout, fragment, "SpecialGiftFragment")
            ft.commit()
        }
    }

    override fun inflateBinding(): SpecialGiftActivityBinding {
        return SpecialGiftActivityBinding.inflate(layoutInflater)
    }

    companion object {
        private const val EXTRA_GIFT_ID = "EXTRA_GIFT_ID"
        private const val EXTRA_CAMPAIGN_ID = "EXTRA_CAMPAIGN_ID"
        private const val EXTRA_APP_USER_ID = "EXTRA_APP_USER_ID"

        private const val EXTRA_EVENT_BACKGROUND_COLOR = "EXTRA_EVENT_BACKGROUND_COLOR"

        /**
         * A null activity returns without launching anything. Null ids are stored as null extras
         * and come back as empty strings in onCreate.
         */
        fun startActivity(activity: FragmentActivity?, giftId: String?, campaignId: String?, appUserId: String?) {
            if(activity == null){
                return
            }

            Intent(activity, SpecialGiftActivity::class.java).apply {
                putExtra(EXTRA_GIFT_ID, giftId)
                putExtra(EXTRA_CAMPAIGN_ID, campaignId)
                putExtra(EXTRA_APP_USER_ID, appUserId)
            }.also {
                ActivityUtils.startActivityTransition(activity, it)
            }
        }
    }
}
