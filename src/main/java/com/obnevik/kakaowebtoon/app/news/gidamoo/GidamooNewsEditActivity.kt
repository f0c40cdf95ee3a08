/*
 * Hosts the edit fragment for the news list in its container view. Callers open it through the
 * companion's startActivity with an activity result launcher, and the fragment is added only when
 * the fragment manager does not already hold one under its tag.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class GidamooNewsEditActivity: BaseViewActivity<GidamooNewsEditActivityBinding>() {

    companion object {
        const val RES_CODE_NEED_UPDATE = 7000
        fun startActivity(activity: Activity?, launcher: ActivityResultLauncher<Intent>) {
            // A null activity makes the call a silent no-op.
            activity?: return
            val intent = Intent(activity, GidamooNewsEditActivity::class.java)
            ActivityUtils.startActivityTransition(activity, launcher, intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is looked up by tag first, so a fragment that the fragment manager restores
        // after the activity is recreated is kept and a second copy is not added.
        supportFragmentManager.findFragmentByTag("GidamooNewsEditFragment").also {
            if (it == null) {
                supportFragmentManager.beginTransaction().also {
                    it.replace(R.id.gidamooNewsEditActivityContainer, GidamooNewsEditFragment.newInstance(), "GidamooNewsEditFragment")
                }.commit()
            }
        }
    }

    override fun inflateBinding(): GidamooNewsEditActivityBinding {
        return GidamooNewsEditActivityBinding.inflate(layoutInflater)
    }
}
