/*
 * Shows one blank row for each entry in a list of integers, and asks the loader for more data
 * whenever any row is bound, so scrolling rows into view drives paging.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.util.inflate

class HistoryAdapter(private val moreLading : MoreLoadingImpl) : RecyclerView.Adapter<HistoryAdapter.BottomViewHolder>() {

    class BottomViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private var mData : ArrayList<Int> = ArrayList()

    override fun getItemCount() = mData.size

    /**
     * Every bind, at any position, calls moreLoading; the list values are never read, only its
     * size.
     */
    override fun onBindViewHolder(holder: BottomViewHolder, position: Int) {
        moreLading.moreLoading()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomViewHolder {
        return BottomViewHolder(
            parent.inflate(
                R.layout.empty_view
            )
        )
    }

    fun setData(data : ArrayList<Int> ) {
        mData = data
        notifyDataSetChanged()
    }

}
