/*
 * Hosts the ticket purchase screen. The two companion startActivity helpers pack a webtoon id, a
 * free episode id and an EnterType into the intent. onCreate reads them back and passes them to a
 * TicketPurchaseFragment. Both sides repeat the extra keys as string literals, so renaming a key
 * means changing every copy.
 */
package com.obnevik.kakaowebtoon.app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.TicketPurchaseFragment
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

class TicketPurchaseActivity : BaseViewActivity<TicketPurchaseActivityBinding>() {

    override fun inflateBinding(): TicketPurchaseActivityBinding =
        TicketPurchaseActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing webtoon id aborts creation with WebtoonException, while a missing episode id
        // falls back to 0.
        val contentId = intent.getStringExtra("key.webtoon.id") ?: throw WebtoonException("invalid id")
        val freeEpisodeId = intent.getLongExtra("key.episode.id", 0)
        // The typed getSerializableExtra overload needs API 33. Below that, the untyped result is
        // cast with as?, so an extra of another type ends up as EnterType.NONE, the same as a
        // missing one.
        @Suppress("DEPRECATION")
        val enterType = (if (Build.VERSION.SDK_INT < 33) {
            intent.getSerializableExtra("key.enter.place") as? EnterType
        } else {
            intent.getSerializableExtra("key.enter.place", EnterType::class.java)
        }) ?: EnterType.NONE

        supportFragmentManager.run {
            // After recreation the fragment manager restores the tagged fragment, so a new one is
            // built only when none is found. commitNow attaches it before onCreate returns.
            findFragmentByTag("TicketPurchaseFragment")?: run {
                beginTransaction().run {
                    replace(R.id.ticketPurchaseContainerLayout, TicketPurchaseFragment.newInstance(contentId, freeEpisodeId, enterType), "TicketPurchaseFragment")
                    commitNow()
                }
            }
        }
    }

    companion object {
        /**
         * Launches nothing when context is null or not an Activity. The launcher is passed along
         * so the caller can receive the result.
         */
        fun startActivity(context: Context?, launcher: ActivityResultLauncher<Intent>, contentId: String, freeEpisodeId: Long = 0, enterType: EnterType = EnterType.NONE) {
            if (context !is Activity) return
            val intent = Intent(context, TicketPurchaseActivity::class.java)
            intent.putExtra("key.webtoon.id", contentId)
            intent.putExtra("key.episode.id", freeEpisodeId)
            intent.putExtra("key.enter.place", enterType)
            ActivityUtils.startActivityTransition(context, launcher, intent)
        }

        /**
         * Launches with no result callback; a null activity is ignored.
         */
        fun startActivity(activity: FragmentActivity?, contentId: String, freeEpisodeId: Long = 0, enterType: EnterType = EnterType.NONE) {
            if (activity == null) return
            val intent = Intent(activity, TicketPurchaseActivity::class.java)
            intent.putExtra("key.webtoon.id", contentId)
            intent.putExtra("key.episode.id", freeEpisodeId)
            intent.putExtra("key.enter.place", enterType)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

}
