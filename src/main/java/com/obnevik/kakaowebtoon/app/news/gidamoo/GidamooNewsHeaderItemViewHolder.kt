/*
 * Binds header rows of the list to a view without drawing anything from the item data.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo

import android.view.View
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData

class GidamooNewsHeaderItemViewHolder(itemView: View): BaseViewHolder<GidamooNewsListViewData>(itemView)
{
    /*no-op*/
}
