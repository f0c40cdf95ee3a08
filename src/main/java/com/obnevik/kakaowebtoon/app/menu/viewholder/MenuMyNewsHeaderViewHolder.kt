/*
 * Binds the header of the "my" notifications section. It sets the title and its click, sizes a
 * 116dp placeholder that shows only for initial data, and picks either a blank-list message or a
 * before-login message. The title always forwards clicks, and the message forwards them only when
 * logged out; both call clickHolder.onMyNewsHeaderClick with the bound data.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuNewsHeaderViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsHeaderViewData
import com.obnevik.kakaowebtoon.util.dpToPx

class MenuMyNewsHeaderViewHolder(parent: ViewGroup, private val clickHolder: MenuNewsClickHolder) : BaseDataBindingViewHolder<MenuNewsHeaderViewHolderBinding, MenuMyNewsHeaderViewData>(parent, R.layout.menu_news_header_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: MenuMyNewsHeaderViewData, position: Int) {
        super.onBind(adapter,data,position)
        binding.newsHeaderTextView.apply {
            text = resources.getString(EnvR.string.notification_tab_my)
            setOnClickListener {
                clickHolder.onMyNewsHeaderClick(data)
            }
        }
        binding.placeHolder.apply {
            updateLayoutParams {
                // The height is set on every bind, so it does not depend on the layout's own
                // value.
                height = 116.dpToPx()
            }
            visibility = if (data.isInitializeData) View.VISIBLE else View.GONE
        }

        binding.emptyOrNotLoginTextView.apply {
            // When logged in, the blank-list text is chosen; when logged out, the before-login
            // text is chosen.
            text = if (data.isLogin) resources.getString(EnvR.string.notification_list_blank) else resources.getString(EnvR.string.notification_before_login)
            setOnClickListener {
                // The listener is also set when logged in, but then it does nothing.
                if(!data.isLogin)
                    clickHolder.onMyNewsHeaderClick(data)
            }
            // Hidden only when logged in with a non-empty list; when logged out, the before-login
            // text always shows.
            visibility = if (data.isEmpty.not() && data.isLogin) View.GONE else View.VISIBLE
        }
    }
}
