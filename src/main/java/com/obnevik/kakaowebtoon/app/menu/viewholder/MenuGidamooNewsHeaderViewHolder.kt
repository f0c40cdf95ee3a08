/*
 * Draws the header of the menu's gidamoo news section. It also shows a placeholder while the data
 * is loading and a message when the list is empty or the user is logged out. The title text always
 * forwards clicks to the MenuNewsClickHolder. The message forwards clicks only while the user is
 * logged out.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuNewsHeaderViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsHeaderViewData
import com.obnevik.kakaowebtoon.util.dpToPx

/**
 * 기다무 소식 헤더 뷰
 */
class MenuGidamooNewsHeaderViewHolder(
    parent: ViewGroup,
    private val clickHolder: MenuNewsClickHolder
) : BaseDataBindingViewHolder<MenuNewsHeaderViewHolderBinding, MenuGidamooNewsHeaderViewData>(parent, R.layout.menu_news_header_view_holder) {

    /**
     * The bind sets three views: the title, a fixed-height placeholder and a message line, in that
     * order.
     */
    override fun onBind(adapter: BaseAdapter, data: MenuGidamooNewsHeaderViewData, position: Int) {
        super.onBind(adapter, data, position)
        binding.let {
            it.newsHeaderTextView.also {
                it.text = it.resources.getString(EnvR.string.more_title_content_notification_gidamu)
                it.setOnClickListener {
                    clickHolder.onGidamooNewsHeaderClick(data)
                }
            }
            it.placeHolder.also {
                // The placeholder's height is set to 116 dp, converted to pixels, on every bind.
                // Its existing layoutParams are reused, so only the height changes.
                it.layoutParams = it.layoutParams.also {
                    val padding = 116.dpToPx()
                    it.height = padding
                }
                // The placeholder shows only while isInitializeData is true, so the space is held
                // before real items arrive.
                it.visibility = if (data.isInitializeData) View.VISIBLE else View.GONE
            }
            it.emptyOrNotLoginTextView.also {
                it.text = if (data.isLogin)
                    it.resources.getString(EnvR.string.gidamu_notification_list_blank)
                else
                    it.resources.getString(EnvR.string.notification_before_login)
                // Example: a logged-in user with no items sees the blank-list text. A logged-out
                // user sees the before-login text whether the list is empty or not. A logged-in
                // user with items sees no message.
                it.visibility = if (data.isEmpty || data.isLogin.not()) View.VISIBLE else View.GONE
                // The click only acts when the user is logged out. For a logged-in empty list, the
                // message ignores taps.
                it.setOnClickListener {
                    if (!data.isLogin) {
                        clickHolder.onGidamooNewsHeaderClick(data)
                    }
                }
            }
        }
    }
}
