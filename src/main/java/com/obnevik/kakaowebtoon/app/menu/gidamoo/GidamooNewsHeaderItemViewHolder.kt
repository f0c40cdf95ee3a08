/*
 * Header row holder that binds GidamooNewsHeaderViewData, adding no behavior to BaseViewHolder.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.view.View

import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsHeaderViewData

class GidamooNewsHeaderItemViewHolder(itemView: View): BaseViewHolder<GidamooNewsHeaderViewData>(itemView) {

}
