/*
 * Holds the footer row that ends the end-of-episode list, inflating its own layout with the
 * vertical viewer's footer binding and adding no binding logic to the base view holder.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalFooterViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerPageEndFooterViewHolder(parent: ViewGroup)
    : BaseDataBindingViewHolder<ViewerVerticalFooterViewHolderBinding, ViewerWebtoonViewData.Footer>(parent, R.layout.viewer_page_end_footer_view_holder)
