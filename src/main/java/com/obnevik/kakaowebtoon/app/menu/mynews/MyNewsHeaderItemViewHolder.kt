/*
 * Holds a my-news header row and adds no binding logic of its own to BaseViewHolder.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews

import android.view.View

import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsHeaderViewData

class MyNewsHeaderItemViewHolder (
    itemView: View
) : BaseViewHolder<MyNewsHeaderViewData>(itemView) {}
