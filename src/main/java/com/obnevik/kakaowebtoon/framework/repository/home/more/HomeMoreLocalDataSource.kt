/*
 * Clears every locally stored read-history record for one content item in the main-language
 * region, emitting the Int the local database call returns.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import io.reactivex.Single

class HomeMoreLocalDataSource: HomeMoreLocalDataSourceInterface {

    /**
     * contentId에 해당하는 컨텐츠의 모든 열람기록을
     * LocalDB에서 삭제한다
     */
    override fun deleteAllReadHistoryFromDB(contentId: String): Single<Int> {
        // contentId must parse as a Long, because toLong throws NumberFormatException before any
        // Single is returned.
        return LocalDBManager.getInstance()
            .clearContentAllReadHistory(contentId.toLong(), KWRegion.mainLanguage)
    }

}
