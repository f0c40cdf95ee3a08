/*
 * Supplies exactly one header row, inflated from view_header, with nothing to bind. A size of -1
 * keeps the layout's own height, and any other value overrides the height in pixels when the view
 * holder is created.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.util.inflate

class MyPageHeaderAdapter(@Px val size: Int = -1) : RecyclerView.Adapter<MyPageHeaderAdapter.HeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(parent.inflate(R.layout.view_header).apply {
            if (size == -1) return@apply
            this.updateLayoutParams {
                height = size
            }
        })
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {}

    override fun getItemCount() = 1

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemAnimatorHelper.NoAnimationViewHolder
}
