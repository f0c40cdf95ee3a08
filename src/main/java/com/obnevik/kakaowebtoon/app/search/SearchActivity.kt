/*
 * Hosts the search screen by placing one SearchFragment in the activity's container, and offers
 * static helpers that open it from a fragment or an activity with a fade-in animation.
 */
package com.obnevik.kakaowebtoon.app.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SearchActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class SearchActivity : BaseViewActivity<SearchActivityBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses a search screen already in the task and closes
                // what sits above it, instead of stacking a second one.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }

        fun startActivity(fragment: Fragment?, requestCode: Int, context: Context) {
            // A null fragment makes this a no-op; both helpers mark the intent with the
            // use.fade.transition extra before handing it to ActivityUtils.
            fragment ?: return
            val intent = newIntent(context)
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivityTransition(fragment, intent, requestCode, R.anim.fadein)
        }

        fun startActivity(activity: FragmentActivity?) {
            activity ?: return
            val intent = newIntent(activity)
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivityTransition(activity, intent, R.anim.fadein)
        }
    }

    override fun inflateBinding(): SearchActivityBinding {
        return SearchActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores the tagged fragment by itself, so adding
        // it again here would create a duplicate.
        if (supportFragmentManager.findFragmentByTag("SearchFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerLayout, SearchFragment.newInstance(), "SearchFragment")
                .commit()
        }
    }

}
