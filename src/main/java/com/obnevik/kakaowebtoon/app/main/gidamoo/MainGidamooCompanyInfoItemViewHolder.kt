/*
 * Company info row that adds nothing beyond its base view holder.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import android.view.View
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

class MainGidamooCompanyInfoItemViewHolder(itemView: View) : BaseViewHolder<ViewData>(itemView)
