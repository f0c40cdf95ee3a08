package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.view.View

import com.obnevik.kakaowebtoon.app.base.BaseViewHolder

/**
 * Header row that binds nothing beyond what BaseViewHolder does.
 */
class GidamooNewsHeaderItemViewHolder(itemView: View): BaseViewHolder(itemView) {

}
