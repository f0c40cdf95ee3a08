/*
 * Hosts the menu screen: static helpers launch this activity with a transition, and onCreate puts
 * a single menu fragment in the container.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MenuActivity : BaseViewActivity<MenuActivityBinding>() {
    override fun inflateBinding(): MenuActivityBinding {
        return MenuActivityBinding.inflate(layoutInflater)
    }

    companion object {
        fun startActivity(launcher: ActivityResultLauncher<Intent>, context: Context) {
            // A context that is not an Activity makes this return without launching anything.
            val activity = context as? Activity ?: return
            val intent = Intent(activity, MenuActivity::class.java)
            ActivityUtils.startActivityTransition(activity, launcher, intent)
        }

        fun startActivity(activity: FragmentActivity?) {
            // A null activity ends the call without doing anything.
            val intent = Intent(activity ?: return, MenuActivity::class.java)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // Looking the fragment up by tag means that after a recreation, when the fragment manager
        // restores the old fragment, no second copy is added on top of it.
        val fragment = fragmentManager.findFragmentByTag("MenuFragment")
        if (fragment == null) {
            val ft = fragmentManager.beginTransaction()
            ft.replace(R.id.menuActivityContainer, MenuFragment.newInstance(), "MenuFragment")
            ft.commit()
        }
    }
}
