/*
 * Shows GidamooNewsFragment in one container. startActivity launches the screen through
 * ActivityUtils, and onCreate adds the fragment only once.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class GidamooNewsActivity: BaseViewActivity<GidamooNewsActivityBinding>() {

    companion object {
        fun startActivity(activity: FragmentActivity?) {
            activity ?: return
            val intent = Intent(activity, GidamooNewsActivity::class.java)
            // With CLEAR_TOP plus SINGLE_TOP, Android reuses an instance already in the task. It
            // clears the activities above that instance and passes the intent to onNewIntent
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }


    override fun inflateBinding(): GidamooNewsActivityBinding {
        return GidamooNewsActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.let {
            // The fragment manager restores fragments after recreation, so this tag check stops a
            // duplicate from being added. The tag used for the lookup and the tag passed to
            // replace must stay identical.
            if (it.findFragmentByTag("MyNewsFragment") == null) {
                it.beginTransaction().replace(R.id.gidamooNewsActivityContainer, GidamooNewsFragment.newInstance(), "MyNewsFragment").commit()
            }
        }
    }
}
