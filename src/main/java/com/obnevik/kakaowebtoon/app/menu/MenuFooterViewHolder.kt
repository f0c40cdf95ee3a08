/*
 * Plain holder for the footer row, adding nothing to BaseViewHolder.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.view.View
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

class MenuFooterViewHolder(itemView: View) : BaseViewHolder<ViewData>(itemView)
