/*
 * Hosts the integrated-account screen inside a single fragment. Callers start it through
 * startActivity, which stores the source section and page in the intent extras. onCreate then
 * hands the whole extras bundle to IntegratedAccountFragment.newInstance. The fragment is added
 * under a fixed tag only when none is found. When the activity is recreated, the fragment restored
 * by the fragment manager is kept instead of a second one being added.
 */
package com.obnevik.kakaowebtoon.app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.IntegratedAccountActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class IntegratedAccountActivity : BaseViewActivity<IntegratedAccountActivityBinding>() {

    companion object {
        private fun newIntent(context: Context, fromSection: String?, fromPage: String?): Intent {
            return Intent(context, IntegratedAccountActivity::class.java).apply {
                putExtra("KEY_FROM_SECTION", fromSection)
                putExtra("KEY_FROM_PAGE", fromPage)
            }
        }

        fun startActivity(activity: FragmentActivity?, fromSection: String?, fromPage: String?) {
            // A null activity makes the call do nothing.
            activity ?: return
            ActivityUtils.startActivityTransition(activity, newIntent(activity, fromSection, fromPage))
        }
    }

    override fun inflateBinding(): IntegratedAccountActivityBinding {
        return IntegratedAccountActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = supportFragmentManager.findFragmentByTag("IntegratedAccountF")
        if (fragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The intent is read with a safe call, so the extras passed to the fragment may be
            // null.
            transaction.replace(R.id.containerLayout, IntegratedAccountFragment.newInstance(intent?.extras), "IntegratedAccountF")
            transaction.commit()
        }
    }
}
