package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData

/**
 * Each subtype fixes its own view holder type through this constructor, so the type always follows
 * from the subclass.
 */
sealed class ViewerWebtoonViewData(viewHolderType: ViewerViewHolderType) : BaseViewHolderData<ViewerViewHolderType>(viewHolderType){

    /**
     * 회차추천
     * @param id (필수) 콘텐츠 ID
     *        title (필수) 제목
     *        contents (선택) 콘텐츠 List
     *        likeCount (선택) 좋아요 갯수
     *        viewCount (선택) 조회수
     */
    data class MostSimilarRecommendation(
        val id: String,
        val title: String,
        val contents: List<Content>? = null,
        val likeCount: Long = 0,
        val viewCount: Long = 0,
        val torosHashKey: String? = null,
        val impressionId: String? = null): ViewerWebtoonViewData(ViewerViewHolderType.MOST_SIMILAR_RECOMMENDATION) {
        /**
         * The key shares its prefix with Content's key, so an id of "12" and a contentId of 12
         * both give "viewer:recommendations:12".
         */
        override val dataSourceKey: String
            get() = "viewer:recommendations:$id"

        /**
         * 회차추천 썸네일
         * @param contentId (필수) 콘텐츠 ID
         *        characterImageUrl (필수) 캐릭터 이미지 URL
         *        titleImageUrl (필수) 제목 이미지 URL
         *        bgImageUrl (선택) 배경 이미지 URL
         *        bgColor (필수) 배경 색상
         *        topBadgeTypeList (선택) 상단 뱃지 타입
         *        bottomBadgeTypeList 하단 뱃지 타입
         *        index (선택) 인덱스
         */
        data class Content(
            val contentId: Long,
            override val characterImageUrl: String,
            override val titleImageUrl:  String,
            override val bgImageUrl: String?,
            override val bgColor: Int,
            override val topBadgeTypeList: List<BadgeType>? = null,
            override val bottomBadgeTypeList: List<BadgeType>?,
            val index: Int = 0,
            val torosHashKey: String? = null,
            val impressionId: String? = null,
            val badgeMap: HashMap<String, String>? = null) : ViewData, CommonContentViewHolderData, HomeTransitionInfo {

            override val dataSourceKey: String
                get() = "viewer:recommendations:${contentId}"

            /**
             * The Long contentId becomes its decimal text, e.g. 123L gives "123".
             */
            override fun getTransitionInfoContentId(): String = contentId.toString()

            /**
             * Always null, so characterImageUrl is never handed to the home transition; only the
             * background image and color are.
             */
            override fun getTransitionInfoCharactorImageUrl(): String? = null

            /**
             * Null when the content has no background image; bgColor still supplies the transition
             * background.
             */
            override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl

            override fun getTransitionInfoBackgroundColor(): Int = bgColor
        }
    }



}
