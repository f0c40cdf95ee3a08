/*
 * Groups a nullable list of HomeInfoRecAuthorViewData with header text and two tracking strings as
 * a REC_AUTHOR_RECYCLERVIEW entry.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoRecAuthorRecyclerViewData(
    val viewId : String,

    val fixedText : String? = null,
    val authorText : String? = null,
    val titleReplaceForm: String? = "{AUTHOR}",

    val contentList : List<HomeInfoRecAuthorViewData>? = null,

    val torosHashKey: String? = null,
    val impressionId: String? = null,

) : HomeInfoViewData(HomeInfoHolderType.REC_AUTHOR_RECYCLERVIEW) {
    /**
     * Unlike the sibling types, the key comes from viewId, so two instances share a key only when
     * their viewId values match.
     */
    override val dataSourceKey: String
        get() = viewId
}
