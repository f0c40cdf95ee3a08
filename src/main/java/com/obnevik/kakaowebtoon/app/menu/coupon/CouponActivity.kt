/*
 * Starts the coupon screen and puts CouponFragment into its container. A coupon code carried in
 * the COUPON_CODE extra is handed to that fragment.
 */
package com.obnevik.kakaowebtoon.app.menu.coupon

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CouponActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

/**
 * Hosts the coupon registration screen; a code from a link comes filled in.
 */
class CouponActivity : BaseViewActivity<CouponActivityBinding>() {

    companion object {
        const val COUPON_CODE = "COUPON.CODE"

        /**
         * Does nothing when activity is null. couponCode may be null; the extra is then null and
         * the fragment receives null.
         */
        fun startActivity(activity: FragmentActivity?, couponCode: String? = null) {
            activity ?: return
            val intent = Intent(activity, CouponActivity::class.java)
            intent.putExtra(COUPON_CODE, couponCode)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun inflateBinding(): CouponActivityBinding = CouponActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same tag is used to add the fragment and to look it up, so the two uses must stay
        // equal for the restore check to work.
        val tag = "CouponFragment"
        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.couponContainerLayout, CouponFragment.newInstance(intent.getStringExtra(COUPON_CODE)), tag)
                .commit()
        }
    }
}
