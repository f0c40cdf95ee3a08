/*
 * Holds one recommendation row, typed as RECOMMEND_RECYCLERVIEW: its view id, header texts and
 * list of items.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoRecommendRecyclerViewData (
	val viewId : String,							// 뷰 아이디
	val fixedText : String? = null,   // 고정 텍스트
	val authorText : String? = null,				// 작가명
	val titleReplaceForm : String? = "{AUTHOR}",		// 치환할 텍스트
	val contentList : List<HomeInfoRecommendViewData>? = null,
	val torosHashKey: String? = null,
	val impressionId: String? = null
) : HomeInfoViewData(HomeInfoHolderType.RECOMMEND_RECYCLERVIEW) {
	/**
	 * Keyed by viewId alone, so rows sharing a viewId share a key.
	 */
	override val dataSourceKey: String
		get() = viewId
}
