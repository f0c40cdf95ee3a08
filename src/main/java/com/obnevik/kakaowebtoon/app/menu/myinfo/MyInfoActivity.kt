/*
 * Hosts MyInfoFragment inside myInfoContainerLayout. onCreate adds the fragment only when none
 * tagged "MyInfoFragment" exists, so after recreation the fragment the manager restored is kept
 * instead of being replaced by a new one. The companion startActivity is the launch entry point
 * and goes through ActivityUtils' transition helper.
 */
package com.obnevik.kakaowebtoon.app.menu.myinfo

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
        if (fragmentManager.findFragmentByTag("MyInfoFragment") == null) {
            fragmentManager.beginTransaction().apply {
                replace(R.id.myInfoContainerLayout, MyInfoFragment.newInstance(), "MyInfoFragment")
            }.commit()
        }
    }


    companion object {
        fun startActivity(activity: FragmentActivity?) {
            // A null activity makes the launch a no-op.
            activity ?: return
            val intent = Intent(activity, MyInfoActivity::class.java)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }
}
