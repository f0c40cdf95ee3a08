/*
 * Wraps an already created item view as a holder for gift view data, inflating no layout itself.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import android.view.View
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftViewData

class GiftCompanyInfoItemViewHolder(itemView: View) : BaseViewHolder<MainGiftViewData>(itemView)
