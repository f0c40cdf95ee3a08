/*
 * An activity that shows one special bridge screen by hosting a MainSpecialBridgeFragment in its
 * container. The companion functions put the special id and optional card group id into the intent
 * as extras, and onCreate reads them back. Callers launch it directly with a transition, or
 * through an ActivityResultLauncher with extra display extras.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainSpecialBridgeActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

class MainSpecialBridgeActivity : BaseViewActivity<MainSpecialBridgeActivityBinding>() {

    companion object {
        const val RESULT_CODE = 3200

        /**
         * Sets no extras, so a caller must add "key.special.id" before launching, or onCreate
         * throws.
         */
        fun newIntent(context: Context) = Intent(context, MainSpecialBridgeActivity::class.java)

        fun startActivity(
            activity: Activity,
            specialId: String,
            cardGroupId: String? = null
        ) {
            val intent = Intent(activity, MainSpecialBridgeActivity::class.java).apply {
                putExtra("key.special.id", specialId)
                // A null cardGroupId is stored as a null extra, and onCreate reads it back as
                // null.
                putExtra("key.card.group.id", cardGroupId)
            }
            ActivityUtils.startActivityTransition(activity, intent)
        }

        /**
         * Adds a background color, black by default, and an enter-transition flag as extras;
         * onCreate here reads neither.
         */
        fun startActivity(
            launcher: ActivityResultLauncher<Intent>,
            activity: Activity,
            specialId: String,
            cardGroupId: String? = null,
            backgroundColor: Int = Color.BLACK
        ) {
            val intent = Intent(activity, MainSpecialBridgeActivity::class.java).apply {
                putExtra("key.special.id", specialId)
                putExtra("key.card.group.id", cardGroupId)
                putExtra("EXTRA_BACKGROUND_COLOR", backgroundColor)
                putExtra("EXTRA_TRANSITION_ENTER", true)
            }
            ActivityUtils.startActivityTransition(activity, launcher, intent)
        }
    }

    override fun inflateBinding(): MainSpecialBridgeActivityBinding {
        return MainSpecialBridgeActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        useOnlyStatusBarDarkTheme = true
        super.onCreate(savedInstanceState)

        // The special id is required; a missing extra ends creation with WebtoonException.
        val specialId = intent.getStringExtra("key.special.id") ?: throw WebtoonException("invalid id")
        val cardGroupId = intent.getStringExtra("key.card.group.id")
        supportFragmentManager.run {
            // After a configuration change the fragment manager restores the tagged fragment
            // itself. Adding one only when no fragment has this tag stops a second copy from
            // replacing it.
            if (findFragmentByTag("MainSpecialBridgeFragment") == null) {
                beginTransaction().run {
                    replace(
                        R.id.mainSpecialBridgeContainerLayout,
                        MainSpecialBridgeFragment.newInstance(specialId, cardGroupId),
                        "MainSpecialBridgeFragment"
                    )
                    // Uses commit rather than commitNow, so the fragment is attached when the
                    // transaction runs later, not before this line returns.
                    commit()
                }
            }
        }
    }

}
