/*
 * One author entry of the home info list. Its key joins id and name, so a null name gives "7
 * null".
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoAuthorViewData(
    val authorId: String,
    val name: String? = null,
    val type: String? = null,
    val isPublish: Boolean = false
) : HomeInfoViewData(HomeInfoHolderType.AUTHOR) {

    /** 작가 ID와 이름으로 구분한다. */
    override val dataSourceKey: String
        get() = "$authorId $name"
}
