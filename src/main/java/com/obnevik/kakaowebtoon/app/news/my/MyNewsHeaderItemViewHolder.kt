/*
 * Holds the my-news header row; it adds no binding of its own, and the adapter sets its height.
 */
package com.obnevik.kakaowebtoon.app.news.my

import android.view.View

import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListViewData

class MyNewsHeaderItemViewHolder(itemView: View) : BaseViewHolder<MyNewsListViewData>(itemView) {

}
