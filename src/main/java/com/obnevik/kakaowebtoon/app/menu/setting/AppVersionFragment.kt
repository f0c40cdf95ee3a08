/*
 * Shows the installed version beside the store version from KWAppVersion. The update button is
 * enabled only when isOlder finds the installed version behind. The comparison runs once in
 * onViewCreated, which also sets the texts, the back holder and the update holder. The update
 * holder logs a user event and opens the store. The binding is held from onCreateView to
 * onDestroyView.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AppVersionFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil

/**
 * 설정 > 버전 정보: the installed and the store's latest version; update opens the store while the
 * installed one is older.
 */
class AppVersionFragment : BaseFragment() {

    companion object {
        const val TAG = "AppVersionFragment"

        fun newInstance() = AppVersionFragment()

        /** Compares dotted versions part by part as numbers, e.g. "3.10.0" is newer than "3.9.2". */
        fun isOlder(current: String, latest: String): Boolean {
            // Non-digits in each part are dropped, and a part with no digits counts as 0; for
            // example "2-beta" gives 2 and an empty part gives 0.
            val a = current.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            val b = latest.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            // Missing parts count as 0. For example, "3.9" against "3.9.1" compares 0 with 1 at
            // index 2 and returns true.
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x < y
            }
            // Equal versions are not older, and this includes pairs such as "3.9" and "3.9.0".
            return false
        }
    }

    override val section: String = "setting"
    override val page: String = "setting_version"
    override val actionName: String = "version"

    private var binding: AppVersionFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<AppVersionFragmentBinding>(inflater, R.layout.app_version_fragment, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val current = DeviceInfoUtil.getAppVersionName()
        val latest = KWAppVersion.storeVersion
        val canUpdate = isOlder(current, latest)
        binding.titleTextView.setText(R.string.menu_app_version_title)
        binding.currentVersionText.text = getString(R.string.menu_app_version_current, current)
        binding.latestVersionText.text = getString(R.string.menu_app_version_latest, latest)
        // When the installed version is current, the button is disabled and shows the up-to-date
        // text.
        binding.updateButton.isEnabled = canUpdate
        binding.updateButton.setText(if (canUpdate) R.string.menu_app_version_update else R.string.menu_app_version_up_to_date)
        binding.setOnBackClickHolder(object : MenuClickHolder() {
            override fun onClick() {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        binding.setOnUpdateClickHolder(object : MenuClickHolder() {
            override fun onClick() {
                UserEventLog.event(section, page, "update")
                openStore()
            }
        })
    }

    private fun openStore() {
        val context = context ?: return
        try {
            // Tries the store app's market link first. If no activity can handle it, the https
            // store page opens instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    /**
     * Clears the binding before super, so no reference to the destroyed views is kept.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
