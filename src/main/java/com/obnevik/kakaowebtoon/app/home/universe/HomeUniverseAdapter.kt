/*
 * Creates a HomeUniverseItemViewHolder for every request, whatever the viewType.
 */
package com.obnevik.kakaowebtoon.app.home.universe

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData

internal class HomeUniverseAdapter : BaseAdapter() {

    var universeClickHolder: UniverseClickHolder? = null

    var isAnimationStartOnBind : Boolean = false

    override fun onCreateVH(parent: ViewGroup, viewType: Int) : BaseViewHolder<*> {
        // Each holder receives the click holder set at the moment it is created, so reassigning
        // universeClickHolder later does not reach holders that already exist.
        return HomeUniverseItemViewHolder(parent, universeClickHolder)
    }
}
