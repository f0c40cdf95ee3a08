/*
 * Shows the menu's notification settings for episode and gidamoo notifications. A logged-out user
 * sees a login prompt, and a logged-in user sees two toggle containers. Their selected state
 * reflects the enabled flags. Clicks go to the MenuSettingClickHolder, which handles the login
 * prompt and the two toggles. The full bind sets login visibility, selection and listeners. The
 * payload bind sets only the prompt's listener again, so the container listeners from the last
 * full bind must still be attached.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuContentNotificationViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuSettingClickHolder
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuContentNotificationViewData

class MenuContentNotificationViewHolder(parent: ViewGroup, private val clickHolder: MenuSettingClickHolder) :
    BaseDataBindingViewHolder<MenuContentNotificationViewHolderBinding, MenuContentNotificationViewData>(parent, R.layout.menu_content_notification_view_holder) {

    /**
     * The login flag decides which part shows. When isLogin is false, the prompt is VISIBLE and
     * both containers are GONE. When it is true, the prompt is GONE and both containers are
     * VISIBLE. The two parts never show together.
     */
    override fun onBind(adapter: BaseAdapter, data: MenuContentNotificationViewData, position: Int) {
        super.onBind(adapter, data, position)

        binding.also {
            // The prompt's listener is set no matter what the login state is, but the user can
            // only click it while it is visible.
            it.contentNotificationNeedLoginTextView.let { textView ->
                textView.visibility = if (!data.isLogin) View.VISIBLE else View.GONE
                textView.setOnClickListener{
                    clickHolder.onContentNotificationNeedLoginClick()
                }
            }
            it.contentNotificationContainer.visibility = if (data.isLogin) View.VISIBLE else View.GONE
            it.gidamooNotificationContainer.visibility = if (data.isLogin) View.VISIBLE else View.GONE
            // isSelected carries the on/off state of each toggle. The layout can style the
            // selected state from this flag.
            it.contentNotificationContainer.isSelected = data.episodeNotificationEnabled
            it.gidamooNotificationContainer.isSelected = data.gidamooNotificationEnabled
            it.contentNotificationContainer.setOnClickListener {
                clickHolder.onContentNotificationClick()
            }
            it.gidamooNotificationContainer.setOnClickListener {
                clickHolder.onGidamooNotificationClick()
            }
        }
    }

    /**
     * Updates visibility and selection without setting the container click listeners again. The
     * listeners set by the full bind keep working.
     */
    override fun onBind(data: MenuContentNotificationViewData, position: Int, payloads: MutableList<Any>) {
        super.onBind(data, position, payloads)

        // Partial rebinds read the login state from LoginManager instead of the view data
        binding.also {
            it.contentNotificationNeedLoginTextView.let { textView ->
                textView.visibility = if (!LoginManager.instance.isLogin) View.VISIBLE else View.GONE
                textView.setOnClickListener{
                    clickHolder.onContentNotificationNeedLoginClick()
                }
            }
            it.contentNotificationContainer.visibility = if (LoginManager.instance.isLogin) View.VISIBLE else View.GONE
            it.gidamooNotificationContainer.visibility = if (LoginManager.instance.isLogin) View.VISIBLE else View.GONE
            it.contentNotificationContainer.isSelected = data.episodeNotificationEnabled
            it.gidamooNotificationContainer.isSelected = data.gidamooNotificationEnabled
        }
    }
}
