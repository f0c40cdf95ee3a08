/*
 * Supplies a one-row footer adapter that drives paging. Binding that row calls the listener's
 * onLoadMore, so showing the row asks for more data. The row's company info view follows the
 * constructor flag, but only when UiUtils.isVisibleCompanyInfo() is true; otherwise the layout's
 * own visibility stays.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.inflate

class MoreLoadAdapter(val companyInfoVisible: Boolean = false) : RecyclerView.Adapter<MoreLoadAdapter.MoreWithCompanyInfoViewHolder>() {

    interface MoreLoadingListener {
        fun onLoadMore()
    }

    var listener: MoreLoadingListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreWithCompanyInfoViewHolder
            = MoreWithCompanyInfoViewHolder(companyInfoVisible, parent.inflate(R.layout.view_more))

    override fun onBindViewHolder(holder: MoreWithCompanyInfoViewHolder, position: Int) {
        // Runs on every bind of the row, so onLoadMore can fire again each time the row is
        // rebound; with no listener set, nothing happens.
        listener?.onLoadMore()
    }

    override fun getItemCount() = 1

    class MoreWithCompanyInfoViewHolder(companyInfoVisible: Boolean, itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            if (UiUtils.isVisibleCompanyInfo()) {
                itemView.findViewById<View>(R.id.companyInfo).apply {
                    visibility = if (companyInfoVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
