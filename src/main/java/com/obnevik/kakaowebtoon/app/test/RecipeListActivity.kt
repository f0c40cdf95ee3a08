/*
 * Screen whose four buttons each open another screen with fixed arguments. The binding comes from
 * inflateBinding, and each listener is attached through it.
 */
package com.obnevik.kakaowebtoon.app.test

import android.content.Intent
import android.os.Bundle
import com.jalvania.kakaowebtoon.databinding.ReceipeListActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.onboarding.OnboardingActivity
import com.obnevik.kakaowebtoon.app.search.SearchActivity
import com.obnevik.kakaowebtoon.framework.constants.RelationType

class RecipeListActivity : BaseViewActivity<ReceipeListActivityBinding>() {
    /**
     * binding is used below with safe calls, so if it is null no listener is attached and the
     * buttons do nothing.
     */
    override fun inflateBinding(): ReceipeListActivityBinding {
        return ReceipeListActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.homeButton?.setOnClickListener {
            // The literal 0xFF383735 is larger than Int.MAX_VALUE, so Kotlin types it as Long;
            // toInt() keeps the same 32 bits as an ARGB color int.
            HomeActivity.startActivity(this, "3002", "1111", bgColor = 0xFF383735.toInt())
        }

        binding?.commentButton?.setOnClickListener {
            CommentActivity.startActivity(this, 1944L, 87256L, RelationType.ALIVE)
        }

        binding?.onBoardingButton?.setOnClickListener {
            val intent = Intent(this, OnboardingActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task before onboarding starts,
            // so pressing back afterwards does not return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        binding?.searchTestButton?.setOnClickListener {
            SearchActivity.startActivity(this)
        }
    }
}
