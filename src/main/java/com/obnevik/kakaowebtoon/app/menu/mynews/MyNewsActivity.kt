/*
 * Hosts MyNewsFragment in a container and offers a static entry point that opens this screen.
 * startActivity does nothing for a null caller. It launches with SINGLE_TOP and CLEAR_TOP, so an
 * existing instance in the task is brought forward rather than stacked. onCreate adds the fragment
 * only when none with its tag exists, which keeps a fragment that the system restored after
 * recreation instead of replacing it.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyNewsActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MyNewsActivity: BaseViewActivity<MyNewsActivityBinding>() {

    companion object {
        fun startActivity(activity: FragmentActivity?) {
            if (activity == null) return
            val intent = Intent(activity, MyNewsActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun inflateBinding(): MyNewsActivityBinding {
        return MyNewsActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(supportFragmentManager.findFragmentByTag("MyNewsFragment") == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.myNewsActivityContainer,
                    MyNewsFragment.newInstance(),
                    "MyNewsFragment"
                )
            }
        }
    }
}
