/*
 * Opens the gidamoo list as a standalone screen. startActivity puts a MainSubTabType into the
 * intent, and onCreate reads it back to place an activity-mode MainGidamooFragment in the
 * container. The close button goes through back handling. Both methods must use the same extra key
 * string.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGidamooActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MainGidamooActivity : BaseViewActivity<MainGidamooActivityBinding>() {

    companion object {
        fun startActivity(
            activity: FragmentActivity?,
            subTabType: MainSubTabType,
        ) {
            // A null activity makes the call do nothing, so no screen opens.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, MainGidamooActivity::class.java)
            intent.putExtra("args.sub.tab.type", subTabType)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    fun changeTitle(title: String?) {
        binding?.titleTextView?.text = title
    }

    override fun inflateBinding(): MainGidamooActivityBinding {
        return MainGidamooActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentTag = "MainGidamooFragment"
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            // API 33 added a typed getSerializableExtra, so older versions use the untyped form
            // with a safe cast. A missing intent, a missing extra or a wrong type all fall back to
            // GidamooHot.
            val argSubTabType = intent?.let {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("args.sub.tab.type") as? MainSubTabType
                } else {
                    it.getSerializableExtra("args.sub.tab.type", MainSubTabType::class.java)
                }
            } ?: MainSubTabType.GidamooHot
            // The first argument is true here and false in MainGidamooContentFragment, which marks
            // the activity-hosted case.
            fragmentManager.beginTransaction().replace(R.id.fragmentContainerLayout, MainGidamooFragment.newInstance(true, argSubTabType))
                .commit()
        }

        // From API 29 the dispatcher path is used so that registered back callbacks run. Older
        // versions call the deprecated onBackPressed.
        binding?.closeButton?.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                @Suppress("DEPRECATION")
                onBackPressed()
            }
        }
    }
}
