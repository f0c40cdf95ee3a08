/*
 * A sealed family of row items for a list, each pinned to a view holder type through the base
 * constructor and identified by a string dataSourceKey. The header, category, company info and
 * empty items carry only an id. The three content items also implement HomeTransitionInfo, handing
 * out a content id, background image and colour, character image and adult flag from their
 * constructor properties. Equality and hashing of every concrete item come from the Kotlin data
 * class members generated for each subclass, so two items are equal when all their constructor
 * properties match.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.nowhot

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

/**
 * The constructor argument is kept in type and reported back through viewHolderType. Every
 * subclass passes a fixed constant, except NowHotEmpty, which picks between two constants when it
 * is built.
 */
sealed class MainNowHotViewData(val type: MainNowHotViewHolderType): BaseViewHolderData<MainNowHotViewHolderType>() {
    override val viewHolderType: MainNowHotViewHolderType get() {
        return type
    }

    /**
     * Each subclass below is a data class, and Kotlin generates equals and hashCode for it that
     * take precedence over these. Comparisons of concrete items therefore go by their constructor
     * properties.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MainNowHotViewData) return false

        val result: Boolean
        // The when covers every sealed subtype so that result is definitely assigned. A new
        // subclass of MainNowHotViewData needs a branch here and in hashCode, or the code stops
        // compiling.
        when (other) {
            is NowHotCompanyInfo -> {
                result = other == this
            }
            is NowHotCategory -> {
                result = other == this
            }
            is NowHotHeader -> {
                result = other == this
            }
            is NowHotWide -> {
                result = other == this
            }
            is NowHotNormal -> {
                result = other == this
            }
            is NowHotNormalForTablet -> {
                result = other == this
            }
            is NowHotEmpty -> {
                result = other == this
            }
        }

        return result
    }

    override fun hashCode(): Int {
        val result: Int
        when (this) {
            is NowHotCompanyInfo -> {
                result = hashCode()
            }
            is NowHotCategory -> {
                result = hashCode()
            }
            is NowHotHeader -> {
                result = hashCode()
            }
            is NowHotWide -> {
                result = hashCode()
            }
            is NowHotNormal -> {
                result = hashCode()
            }
            is NowHotNormalForTablet -> {
                result = hashCode()
            }
            is NowHotEmpty -> {
                result = hashCode()
            }
        }

        return result
    }

    /**
     * 영역별 분할을 위한 헤더
     */
    data class NowHotHeader(val headerId:String = "main.nowhot.header")  : MainNowHotViewData(MainNowHotViewHolderType.Header) {
        override val dataSourceKey: String get() = headerId
    }

    /**
     * 서브 카테고리 헤더
     */
    data class NowHotCategory(val categoryId:String, val categoryTitle:String, val moreLinkUrl:String? = null) : MainNowHotViewData(MainNowHotViewHolderType.Category) {
        override val dataSourceKey: String get() = categoryId
    }

    /**
     * 와이드형 컨텐츠
     */
    data class NowHotWide(val moduleId:String, val contentId:Long = 0,
                          val titleImageUrl:String? = null, val titleString:String? = null, val description:String? = null,
                          val bgImageUrl:String? = null, @ColorInt val bgColor:Int = Color.BLACK,
                          val characterImageUrl:String? = null, val characterMovieUrl:String? = null, val characterMovieFirstFrame: String? = null, val characterMovieLastFrame:String? = null,
                          val promotionVideoUrl:String? = null, val promotionVideoTitle:String? = null, val promotionVideoDescription:String? = null,
                          val isAdult:Boolean = false, val isAdultBadge:Boolean = false,
                          val rank:String? = null, val rankUpDown:String? = null, val placement:String? = null,
                          val linkUrl:String? = null,
                          val operationId: String? = null,
                          val landingType: String? = null,
                          val sectionIndex: Int = 0,
                          val mediaType: String? = null,
                          val isTop: Boolean = false,
                          val isEventType: Boolean = false,
                          val badgeTypeList: List<BadgeType>? = null): MainNowHotViewData(MainNowHotViewHolderType.Show2Vertical),
                          HomeTransitionInfo{
        /**
         * The prefix keeps this key apart from the other content kinds that share a moduleId. For
         * example, moduleId "12" gives "show2v:12" here, "show6:12" for NowHotNormal and
         * "show6t:12" for NowHotNormalForTablet.
         */
        override val dataSourceKey: String get() = "show2v:$moduleId"
        /**
         * Items built without a contentId report "0".
         */
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl
        /**
         * This falls back to Color.BLACK when the constructor got no colour.
         */
        override fun getTransitionInfoBackgroundColor(): Int = bgColor
        /**
         * A non-empty movie URL switches the answer to the movie's first frame, even if that frame
         * is null. A null or "" movie URL returns the still characterImageUrl. For example, a
         * movie "m.mp4" with first frame "f.jpg" gives "f.jpg", and a movie of "" with image
         * "c.png" gives "c.png".
         */
        override fun getTransitionInfoCharactorImageUrl(): String? {
            return if(characterMovieUrl.isNullOrEmpty()) {
                characterImageUrl
            } else {
                characterMovieFirstFrame
            }
        }

        /**
         * This reports isAdult only. isAdultBadge plays no part in the transition data.
         */
        override fun getTransitionInfoIsAdultContent(): Boolean { return isAdult }


    }

    /**
     * 일반 컨텐츠
     */
    data class NowHotNormal(val moduleId:String, val contentId:Long = 0,
                            val titleImageUrl:String? = null,
                            val bgImageUrl:String? = null, @ColorInt val bgColor:Int = Color.BLACK,
                            val thumbnailImage:String? = null,
                            val characterImageUrl:String? = null, val characterMovieUrl:String? = null, val characterMovieFirstFrame: String? = null,
                            val isAdult:Boolean = false, val isAdultBadge:Boolean = false,
                            val rank:String? = null, val rankUpDown:String? = null, val placement:String? = null,
                            val linkUrl:String? = null,
                            val operationId: String? = null,
                            val landingType: String? = null,
                            val sectionIndex: Int = 0,
                            val isTop: Boolean = false,
                            val isEventType: Boolean = false,
                            val badgeTypeList: List<BadgeType>? = null): MainNowHotViewData(MainNowHotViewHolderType.Show6),
                            HomeTransitionInfo{
        /**
         * The "show6:" prefix separates this key from the wide and tablet variants built from the
         * same moduleId.
         */
        override val dataSourceKey: String get() = "show6:$moduleId"
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl
        override fun getTransitionInfoBackgroundColor(): Int = bgColor
        /**
         * This uses the same rule as NowHotWide: a non-empty characterMovieUrl selects
         * characterMovieFirstFrame, and otherwise characterImageUrl is returned.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? {
            return if(characterMovieUrl.isNullOrEmpty()) {
                characterImageUrl
            } else {
                characterMovieFirstFrame
            }
        }
        override fun getTransitionInfoIsAdultContent(): Boolean { return isAdult }
    }

    /**
     * 일반 컨텐츠
     */
    data class NowHotNormalForTablet(val moduleId:String, val contentId:Long = 0,
                                     val titleImageUrl:String? = null,
                                     val bgImageUrl:String? = null, @ColorInt val bgColor:Int = Color.BLACK,
                                     val thumbnailImage:String? = null,
                                     val characterImageUrl:String? = null, val characterMovieUrl:String? = null, val characterMovieFirstFrame: String? = null,
                                     val isAdult:Boolean = false, val isAdultBadge:Boolean = false,
                                     val rank:String? = null, val rankUpDown:String? = null, val placement:String? = null,
                                     val linkUrl:String? = null,
                                     val operationId: String? = null,
                                     val landingType: String? = null,
                                     val sectionIndex: Int = 0,
                                     val isTop: Boolean = false,
                                     val isEventType: Boolean = false,
                                     val badgeTypeList: List<BadgeType>? = null): MainNowHotViewData(MainNowHotViewHolderType.Show6ForTablet),
                                                                                  HomeTransitionInfo{
        /**
         * The "show6t:" prefix keeps a tablet item's key apart from a NowHotNormal with the same
         * moduleId, even though the two hold the same set of fields.
         */
        override val dataSourceKey: String get() = "show6t:$moduleId"
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl
        override fun getTransitionInfoBackgroundColor(): Int = bgColor
        /**
         * A non-empty characterMovieUrl selects its first frame; a null or empty one falls back to
         * characterImageUrl.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? {
            return if(characterMovieUrl.isNullOrEmpty()) {
                characterImageUrl
            } else {
                characterMovieFirstFrame
            }
        }

        override fun getTransitionInfoIsAdultContent(): Boolean { return isAdult }
    }

    /**
     * With the default moduleId, every company info item has the same key and compares equal to
     * the others.
     */
    data class NowHotCompanyInfo(val moduleId: String = "main.nowhot.company_info") : MainNowHotViewData(MainNowHotViewHolderType.CompanyInfo) {
        override val dataSourceKey: String get() = moduleId
    }

    /**
     * isTabletData is read once, at construction, to choose EmptyForTablet or Empty. The key
     * ignores the flag, so a phone and a tablet empty item with moduleId "a" both key as
     * "main.nowhot.empty.a". They still compare unequal, because the generated equals includes
     * isTabletData.
     */
    data class NowHotEmpty(val moduleId: String, val isTabletData: Boolean = false) : MainNowHotViewData(if (isTabletData) MainNowHotViewHolderType.EmptyForTablet else MainNowHotViewHolderType.Empty) {
        override val dataSourceKey: String get() = "main.nowhot.empty.${moduleId}"
    }
}
