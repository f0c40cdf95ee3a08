/*
 * Shows the menu screen. Either companion helper builds an explicit intent for this activity and
 * starts it through the ActivityUtils transition helpers. onCreate then puts a MenuFragment into
 * the container.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.menu.MenuFragment
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MenuActivity : BaseViewActivity<MenuActivityBinding>() {

    companion object {
        /**
         * Starts the activity for a result under requestCode. A null fragment means nothing is
         * started.
         */
        fun startActivity(fragment: Fragment?, requestCode: Int, context: Context) {
            if (fragment != null) {
                val intent = Intent(context, MenuActivity::class.java)
                ActivityUtils.startActivityTransition(fragment, intent, requestCode)
            }
        }

        fun startActivity(activity: FragmentActivity?) {
            if (activity != null) {
                val intent = Intent(activity, MenuActivity::class.java)
                ActivityUtils.startActivityTransition(activity, intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fm = supportFragmentManager
        // The fragment manager restores its fragments after the activity is recreated, so the tag
        // lookup keeps a second MenuFragment from being added.
        if (fm.findFragmentByTag("MenuFragment") == null) {
            fm.beginTransaction()
                .replace(R.id.menuActivityContainer, MenuFragment.newInstance(), "MenuFragment")
                .commit()
        }
    }

    override fun inflateBinding(): MenuActivityBinding {
        return MenuActivityBinding.inflate(layoutInflater)
    }
}
