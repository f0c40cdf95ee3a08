/*
 * Hosts GidamooNewsEditFragment for editing the news list. startActivity opens the screen through
 * an ActivityResultLauncher so the caller receives a result, and it asks for a fade-in animation.
 * onCreate attaches the fragment only when no fragment with its tag is already present.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class GidamooNewsEditActivity: BaseViewActivity<GidamooNewsEditActivityBinding>() {
    companion object{
        /**
         * Public result code, so the code that sets this screen's result and the code that reads
         * it can compare against the same constant.
         */
        const val RES_CODE_NEED_UPDATE = 7_000
        fun startActivity(activity: Activity?, launcher: ActivityResultLauncher<Intent>) {
            activity?: return
            val intent = Intent(activity, GidamooNewsEditActivity::class.java)
            // Marks the launch as a fade transition, paired with the R.anim.fadein animation
            // passed to ActivityUtils below.
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivityTransition(activity, launcher, intent, R.anim.fadein)
        }
    }
    override fun inflateBinding(): GidamooNewsEditActivityBinding {
        return GidamooNewsEditActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.let {
            // Skips the replace when a fragment with this tag has already been restored, which
            // avoids a duplicate after recreation.
            if (it.findFragmentByTag("GidamooNewsEditFragment") == null) {
                it.beginTransaction().replace(
                    R.id.gidamooNewsEditActivityContainer,
                    GidamooNewsEditFragment.newInstance(),
                    "GidamooNewsEditFragment"
                ).commit()
            }
        }
    }
}
