package com.obnevik.kakaowebtoon.app.menu.customer

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CustomerActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

/**
 * The customer centre: hosts CustomerFragment (FAQ, inquiry, rights report, service info).
 */
class CustomerActivity : BaseViewActivity<CustomerActivityBinding>() {

    companion object {
        fun startActivity(activity: FragmentActivity?) {
            activity ?: return
            ActivityUtils.startActivityTransition(activity, Intent(activity, CustomerActivity::class.java))
        }
    }

    override fun inflateBinding(): CustomerActivityBinding = CustomerActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment is kept; a new one is added only on first creation.
        if (supportFragmentManager.findFragmentByTag(CustomerFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerLayout, CustomerFragment.newInstance(), CustomerFragment.TAG)
                .commit()
        }
    }
}
