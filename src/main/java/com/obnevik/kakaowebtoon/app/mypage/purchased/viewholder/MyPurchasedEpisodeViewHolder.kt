/*
 * Binds one purchased-episode row. Both bind paths set the binding's data and click holder and
 * then call bindViews. bindViews derives three visuals from useType and isExpired: cover dimming,
 * a possess/rent badge and a free tag. The adapter, position and payloads never change the
 * outcome, so a payload bind redraws the whole row.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPurchasedEpisodeViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedEpisodeClickHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData

class MyPurchasedEpisodeViewHolder(
    parent: ViewGroup,
    private val clickHolder: MyPurchasedEpisodeClickHolder
) : BaseDataBindingViewHolder<MyPurchasedEpisodeViewholderBinding, ViewData>(parent, R.layout.my_purchased_episode_viewholder) {

    private fun bindViews(data: MyPurchasedEpisodeViewData) {
        // POSSESSION and FREE count as owned. An expired RENTAL is not owned, so its cover drops
        // to 0.15 alpha. An expired POSSESSION stays at full alpha.
        val isPossesed = if (data.useType == EpisodeUseType.POSSESSION || data.useType == EpisodeUseType.FREE) true else false
        (binding as MyPurchasedEpisodeViewholderBinding).contentImageView.alpha = if (data.isExpired && isPossesed.not()) 0.15f else 1f

        (binding as MyPurchasedEpisodeViewholderBinding).tagLicenseBadgeView.run {
            // The badge always shows for POSSESSION and shows for RENTAL only while unexpired.
            // Every other use type hides it.
            visibility = when(data.useType) {
                EpisodeUseType.POSSESSION -> View.VISIBLE
                EpisodeUseType.RENTAL -> if (data.isExpired) View.GONE else View.VISIBLE
                else -> View.GONE
            }

            // Text is set even when the badge is hidden. Use types other than POSSESSION and
            // RENTAL get no label.
            text = when(data.useType) {
                EpisodeUseType.POSSESSION -> resources.getString(EnvR.string.badge_possess)
                EpisodeUseType.RENTAL -> resources.getString(EnvR.string.badge_rent)
                else -> ""
            }
        }

        (binding as MyPurchasedEpisodeViewholderBinding).tagFreeView.visibility = if (data.useType == EpisodeUseType.FREE) View.VISIBLE else View.GONE
    }

    override fun onBind(adapter: BaseAdapter, data: ViewData, i: Int) = onBind(adapter, data as MyPurchasedEpisodeViewData, i)

    fun onBind(adapter: BaseAdapter, data: MyPurchasedEpisodeViewData, i: Int) {
        with(binding as MyPurchasedEpisodeViewholderBinding) {
            this.data = data
            this.clickHolder = this@MyPurchasedEpisodeViewHolder.clickHolder
            bindViews(data)
        }
    }

    override fun onBind(data: ViewData, i: Int, payloads: MutableList<Any>) = onBind(data as MyPurchasedEpisodeViewData, i, payloads)

    /**
     * Same steps as the full bind, so any payload triggers a complete rebind of this row.
     */
    fun onBind(data: MyPurchasedEpisodeViewData, i: Int, payloads: MutableList<Any>) {
        with(binding as MyPurchasedEpisodeViewholderBinding) {
            this.data = data
            this.clickHolder = this@MyPurchasedEpisodeViewHolder.clickHolder
            bindViews(data)
        }
    }
}
