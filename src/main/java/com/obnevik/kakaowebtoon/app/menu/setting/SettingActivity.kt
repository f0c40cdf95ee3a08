/*
 * Settings screen that shows either a device-settings fragment or the main preference fragment,
 * depending on an intent extra. Sub-screens named by a preference's fragment class slide in on top
 * through a back stack. If modifiedSetting is true when the activity is destroyed, it posts an
 * event so the menu footer refreshes.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SettingActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.util.ActivityUtils

class SettingActivity : BaseViewActivity<SettingActivityBinding>(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Tag shared by every pushed sub-screen, so findFragmentByTag with it returns the most
     * recently added one.
     */
    private val TAG_SETTING_FRAGMENT = "webtoon:fragment:setting"
    private val BACK_STACK_PREFS = "webtoon:android:prefs"
    /**
     * Public so that hosted fragments can mark a change. It is only read in onDestroy.
     */
    var modifiedSetting: Boolean = false

    companion object {
        fun startActivity(activity: FragmentActivity?) {
            activity ?: return

            val intent = Intent(activity, SettingActivity::class.java)
            ActivityUtils.startActivityTransition(activity, intent)
        }
        fun startActivity(activity: FragmentActivity?, intent: Intent) {
            activity ?: return

            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    /**
     * Sub-screens are added rather than replaced, so the screen beneath stays in place and Back
     * pops back to it. The animations slide the new screen in from the right on entry and out to
     * the right on pop, with no animation for the screen underneath.
     */
    private fun startPreferencePanel(fragmentClass: String, args: Bundle) {
        val f = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass)
        f.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_from_right, 0, 0,
                R.anim.slide_out_to_right)
        transaction.add(R.id.settingContainerLayout, f, TAG_SETTING_FRAGMENT)
        transaction.addToBackStack(BACK_STACK_PREFS)
        transaction.commitAllowingStateLoss()
    }

    override fun inflateBinding(): SettingActivityBinding {
        return SettingActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extra equals "HomeEpisodeFragment", only the device fragment is shown and
        // onCreate returns early, so the main preference fragment is never added.
        intent.getStringExtra("key.tag")?.apply {
            if(equals("HomeEpisodeFragment")) {
                // On recreation the FragmentManager has already restored the device fragment, so
                // it is added only on a first launch.
                if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.settingContainerLayout,
                        SettingsDeviceFragment(),
                        SettingsDeviceFragment::class.java.simpleName
                    )
                    .commit()
                return
            }
        }

        val fragmentTag = SettingsPreferenceFragment::class.java.simpleName
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        // Looks up the fragment by tag so a restored instance is not added a second time.
        if (fragment == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.settingContainerLayout,
                    SettingsPreferenceFragment(),
                    fragmentTag)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(modifiedSetting) {
            EventBus.post(KWEvent.RefreshMenuFooterSetting())
        }
    }

    /**
     * Called by the preference library when a preference names a fragment. A null or empty class
     * name returns false and leaves navigation to the library. Otherwise the panel is pushed with
     * the preference's extras as its arguments, and true tells the library the click was handled.
     */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // Instantiate the new Fragment
        val fragment = pref.fragment ?: return false
        return when {
            !TextUtils.isEmpty(fragment) -> {
                startPreferencePanel(fragment, pref.extras)
                true
            }
            else -> {
                false
            }
        }
    }
}
