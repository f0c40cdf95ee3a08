/*
 * Serves as an RxJava flatMap step that ignores the upstream count and clears one content's read
 * history for the main language.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import io.reactivex.Single

internal class ClearContentReadHistoryMapper(private val contentId: String) : (Int) -> Single<Int>
{
    override operator fun invoke(size: Int): Single<Int>
    {
        val webtoonManager = LocalDBManager.getInstance()
        // toLong throws NumberFormatException for a non-numeric id, before any Single is built.
        return webtoonManager.clearContentReadHistory(contentId.toLong(), KWRegion.getMainLanguage())
    }
}
