/*
 * Supplies the one class, BestComment, that marks which view items count as best comments.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object GetBestCommentsClassesLambda : () -> List<Class<out ViewerWebtoonViewData>> {
    override fun invoke(): List<Class<out ViewerWebtoonViewData>> =
        listOf(ViewerWebtoonViewData.BestComment::class.java)
}
