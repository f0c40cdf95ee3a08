/*
 * Hosts MyInfoFragment in a single-container activity: it inflates its binding, adds the fragment
 * once under a fixed tag, and is opened through a companion helper that builds the intent and
 * passes it to ActivityUtils for a transition start.
 */
package com.obnevik.kakaowebtoon.app.menu.setting.myinfo

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyInfoActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MyInfoActivity : BaseViewActivity<MyInfoActivityBinding>() {
    override fun inflateBinding(): MyInfoActivityBinding {
        return MyInfoActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager restores the fragment under this tag, so this
        // check keeps a second copy from being added on top of it.
        if (fragmentManager.findFragmentByTag("MyInfoFragment") == null) {
            fragmentManager.beginTransaction().apply {
                replace(
                    R.id.myInfoContainerLayout,
                    MyInfoFragment.newInstance(),
                    "MyInfoFragment"
                )
            }.commit()
        }

    }

    companion object {
        fun startActivity(activity: FragmentActivity?) {
            // A null activity makes this call a silent no-op.
            activity ?: return

            val intent = Intent(activity, MyInfoActivity::class.java)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }
}
