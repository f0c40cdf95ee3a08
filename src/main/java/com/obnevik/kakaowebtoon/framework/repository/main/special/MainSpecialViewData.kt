/*
 * Holds one special card on the main screen as immutable view-holder data. Every field except
 * specialId and linkUrl has a default, and specialId is also returned as the item's dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.ResourceType

/**
 * labelEmphasizedIndex defaults to -1, which is never a valid index into labels. index defaults to
 * 0, and viewHolderType defaults to SpecialData.
 */
data class MainSpecialViewData(override val viewHolderType: MainSpecialViewHolderType = MainSpecialViewHolderType.SpecialData,
                               val specialId: String,
                               val linkUrl: String?,
                               val titleImageUrl: String? = null,
                               val labels: List<String>? = null,
                               val labelEmphasizedIndex: Int = -1,
                               val bgImageUrl: String? = null,
                               val characterResourceTypes: List<ResourceType>? = null,
                               val characterImageUrls: List<String>? = null,
                               val characterVideoUrls: List<String>? = null,
                               val decoImageUrls: List<String>? = null,
                               val sectionId: String? = null,
                               val index: Int = 0,
                               val cardGroupId: String? = null
                               ) : BaseViewHolderData<MainSpecialViewHolderType>() {
    /**
     * The key is computed from specialId on every read, so two instances with the same specialId
     * report the same key even when their other fields differ.
     */
    override val dataSourceKey: String
        get() = specialId
}
