package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import org.apache.commons.lang.builder.HashCodeBuilder

abstract class ViewerWebtoonViewData(
    viewHolderType: ViewerViewHolderType,
    extra: Any? = null
) : BaseViewHolderData<ViewerViewHolderType>(viewHolderType, extra) {
    data class EpisodeThumbUp(
        //현재 에피소드
        val episodeId: Long = -1,
        val totalCount: Long = 0,
        val noMyCount: Long = 0,

        val myLikeCount: Int = -1,

        val myReviewLoad: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_LIKE) {
        override fun getPayloadHash(): Int {
            // Only myLikeCount and totalCount feed the payload hash, so a change to noMyCount or
            // myReviewLoad alone leaves the hash unchanged.
            return HashCodeBuilder().append(myLikeCount).append(totalCount).hashCode()
        }

        override val dataSourceKey: String get() {
            // The key depends only on episodeId, so all thumb-up data for one episode shares it.
            return "viewer:thumbup:$episodeId"
        }
    }

    data class EpisodeVideo(
        val videoType: String? = null,
        val videoKey: String? = null,
        val videoLocation: String? = null
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_VIDEO) {
        val videoPath: String?
            get() {
                // A missing or empty type or key yields null before the type is checked.
                if (videoType.isNullOrEmpty() || videoKey.isNullOrEmpty()) {
                    return null
                }
                // KAKAO_TV wraps the key in an embed player URL, YOUTUBE returns the bare key, and
                // any other type gives null.
                return if (videoType == "KAKAO_TV")
                    "https://tv.kakao.com/embed/player/cliplink/${videoKey}?service=kakao_tv"
                else if (videoType == "YOUTUBE")
                    videoKey
                else
                    null
            }

        // Maps the raw video type string to its enum; unknown types fall back to AFREECA_TV
        fun getVideoType(): EventViewData.VideoType {
            return if (videoType == "KAKAO_TV")
                EventViewData.VideoType.KAKAO_TV
            else if (videoType == "YOUTUBE")
                EventViewData.VideoType.UTUBE
            else
                EventViewData.VideoType.AFREECA_TV
        }

        override val dataSourceKey: String get() {
            // A null videoKey is written into the key as the text "null".
            return "viewer:video:${videoKey}"
        }
    }

    data class Footer(
        val id: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.FOOTER) {
        override val dataSourceKey: String get() {
            return "viewer:footer:$id"
        }
    }

    data class GoToTop(
        val id: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.GO_TO_TOP) {
        override val dataSourceKey: String get() {
            return "viewer:gototop:$id"
        }
    }

    data class GidamooBanner(val fullText: String?,
                             val contentTitle: String?,
                             val ellipsizeText: String?,
                             val badgeTypeList: List<BadgeType>?,
                             val interval: Int=0) : ViewerWebtoonViewData(ViewerViewHolderType.GIDAMOO_BANNER) {
        override val dataSourceKey: String get() {
            // The key is constant, so every GidamooBanner shares one data source key whatever its
            // text or badges.
            return "viewer:gidamoo:banner"
        }

    }

}
