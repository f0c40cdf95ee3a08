/*
 * Binds a GidamooBanner into the end-page banner. The first text line gets fullText, and in Korea
 * it is ellipsized using contentTitle and ellipsizeText. The badge row shows the data's badge
 * types.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.jalvania.kakaowebtoon.databinding.ViewerPageEndGidamooBannerViewBinding
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerPageEndGidamooBannerView(parent: ViewGroup) : FrameLayout(parent.context), ViewerPageEndView {
    val binding = ViewerPageEndGidamooBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun onBind(data: ViewerWebtoonViewData.GidamooBanner) {
        binding.gidamooBannerFirstTextView.run {
            // 한국에서만 ellipsize 처리
            if (KWRegion.isKorea()) {
                setEllipsizeText(data.fullText, data.contentTitle, data.ellipsizeText)
            } else {
                text = data.fullText
            }
        }

        binding.badgeListView.apply {
            // Badge view data is converted to badge types with this view's context before it goes
            // to the badge list.
            setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(context, data.badgeTypeList))
        }

    }

    override fun onDestroyView() {
        binding.unbind()
    }
}
