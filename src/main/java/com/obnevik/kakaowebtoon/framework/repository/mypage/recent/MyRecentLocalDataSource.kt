/*
 * Reads and clears the recent-read history kept in the local database, turning each stored row
 * into MyRecentContentViewData. Reads and per-content deletes use the main region language, and a
 * successful read also sets a migration flag in the common preferences.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

/**
 * 최근 본 작품 local data source
 */
class MyRecentLocalDataSource : MyRecentLocalDataSourceInterface {
    /**
     * No language is passed here, unlike the per-content delete and the read.
     */
    override fun deleteAllMyRecent(): Single<Int> {
        return LocalDBManager.getInstance().deleteAllReadHistory()
    }

    override fun deleteMyRecent(contentIdList: List<Long>): Single<List<Long>> {
        // Clears each id for the main language only. Failures are only reported to Crashlytics,
        // and the input list is returned whatever the outcome. Each clear is awaited on an io
        // thread: it is delivered on a computation thread, which may be the one that would wait.
        return Single.fromCallable {
            contentIdList.forEach {
                // blockingGet rethrows the error that doOnError has just recorded; runCatching
                // swallows it so one failed id does not stop the rest of the list.
                runCatching {
                    LocalDBManager.getInstance().clearContentReadHistory(it, KWRegion.mainLanguage).doOnError {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }.blockingGet()
                }
            }
            contentIdList
        }.subscribeOn(WebtoonScheduler.getInstance().io())
    }

    override fun getMyRecentData(): Single<List<MyRecentContentViewData>> {
        return LocalDBManager.getInstance().selectReadHistoryContent(KWRegion.mainLanguage)
            .map<List<MyRecentContentViewData>> { dbData ->
                val resultList = mutableListOf<MyRecentContentViewData>()
                // id and contentId both take the content id, so the list key is "C" plus it. A row
                // with no episode shows the content title as its episode title, a missing language
                // falls back to the main one, and adult rows get a single Adult bottom badge while
                // others get none.
                dbData.forEach {
                    resultList.add(MyRecentContentViewData(
                        id = it.content.contentId,
                        contentId = it.content.contentId,
                        episodeTitle = it.episodes?.episodeTitle ?: it.content.title,
                        contentTitle = it.content.title,
                        characterImageUrl = it.content.contentImageUrl,
                        titleImageUrl = it.content.titleImageUrl,
                        bgImageUrl = it.content.bgImageUrl,
                        bgColor = it.content.bgColor,
                        episodeId = it.content.lastEpisodeId,
                        language = it.content.language ?: KWRegion.mainLanguage,
                        readDate = it.content.lastReadDate,
                        isAdult = it.content.adult,
                        bottomBadgeTypeList = if (it.content.adult) listOf(BadgeType.Adult) else null
                    ))
                }
                resultList
            }.doOnSuccess {
                // Placed before onErrorReturnItem, so the flag is set only when the query and
                // mapping succeed; an error instead yields an empty list, which callers cannot
                // tell from an empty history.
                CommonPref.get().isDoneDaumContentMigration = true
            }.onErrorReturnItem(emptyList())
    }
}
