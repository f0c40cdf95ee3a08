/*
 * Binds one home info row made of a heading and a horizontal list of recommended authors. The
 * generic onBind casts its data and hands off to the typed onBind, which sets the heading by
 * region and then rebuilds the inner list with a fresh adapter, a horizontal layout manager and
 * the holder's single decoration.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoRecAuthorRecyclerviewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecAuthorRecyclerViewData

class HomeInfoRecAuthorRecyclerViewHolder(parent: ViewGroup, private val homeInfoClickHolder: HomeInfoClickHolder) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_info_rec_author_recyclerview_holder) {

    private var homeInfoRecAuthorAdapter: HomeInfoRecAuthorAdapter? = null

    /**
     * Kept for the holder's life so every bind removes and re-adds this same instance.
     */
    private var itemDecoration: RecyclerView.ItemDecoration = HomeInfoRecAuthorItemDecoration()

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Data of any other type throws ClassCastException here.
        onBind(adapter, data as HomeInfoRecAuthorRecyclerViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoRecAuthorRecyclerViewData, position: Int) {
        (binding as HomeInfoRecAuthorRecyclerviewHolderBinding).recAuthorText.apply {
            if(KWRegion.isKorea()) {
                // In Korea setEllipsizeText builds the heading from the fixed text, title form and
                // author text; elsewhere only the fixed text shows.
                setEllipsizeText(data.fixedText, data.titleReplaceForm, data.authorText)
            } else {
                text = data.fixedText
            }
        }

        // The cast above lets binding be used here as the typed binding.
        binding.recAuthorRecyclerView.let { recyclerView ->
            homeInfoRecAuthorAdapter = HomeInfoRecAuthorAdapter(homeInfoClickHolder = (homeInfoClickHolder))
            recyclerView.adapter = homeInfoRecAuthorAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            // Removing first keeps a rebind from adding the decoration twice, which would apply
            // its spacing twice.
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)

            // The adapter is recreated on each bind, so the field only holds the latest one.
            homeInfoRecAuthorAdapter?.submitList(data.contentList)
        }
    }
}
