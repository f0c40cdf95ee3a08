/*
 * Serves news list rows through ViewDataRepository, using MyNewsCacheDataSource as the cache and
 * the remote source for fresh pages. First loads go through getViewDatas and later pages through
 * addViewDatas; both are limited to the normal and header row classes. Marking an item read sends
 * the request first. Only after the server accepts it are the stored rows rewritten so that item
 * is no longer new.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class MyNewsRepository(private val remoteDataSource: MyNewsRemoteDataSourceInterface) :
    ViewDataRepository<MyNewsListViewData>(
        cache = MyNewsCacheDataSource()
    ) {

    override fun repoKeyPrefix(): String {
        return "news:mynews"
    }

    /**
     * Load type used when postLastReadTime has to fetch rows. It is built from an empty cursor
     * string and 30.
     */
    private val defaultDataLoadType: DataLoadType.TypeCursor = DataLoadType.TypeCursor("", 30)

    fun getMyNewsList(
        repoKey: String,
        dataLoadType: DataLoadType,
        forceLoad: Boolean
    ): Single<List<MyNewsListViewData>> {

        // remoteDataSource.getMyNewsList is called while the arguments are built, so a non-cursor
        // load type throws before getViewDatas runs.
        return getViewDatas(
            repoKey = repoKey,
            forceLoad = forceLoad,
            clsOfViewDatas = {
                listOf(
                    MyNewsListNormalViewData::class.java,
                    MyNewsHeaderViewData::class.java
                )
            },
            newRemoteViewDatas = remoteDataSource.getMyNewsList(dataLoadType)
        )
    }

    fun getMoreLoadMyNewsList(repoKey: String, dataLoadType: DataLoadType): Single<List<MyNewsListViewData>> {
        // Same eager call as above: a non-cursor load type throws here before addViewDatas is
        // reached.
        return addViewDatas(
            repoKey = repoKey,
            clsOfAdds = { listOf(MyNewsListNormalViewData::class.java, MyNewsHeaderViewData::class.java) },
            addRemoteViewDatas = remoteDataSource.getMyNewsList(dataLoadType)
        )
    }

    fun postLastReadTime(data: MyNewsListNormalViewData,
                         userId: String?,
                         myNewsId: String?
                         ): Single<List<MyNewsListViewData>> {
        // postMyNewsRead is declared only on MyNewsRemoteDataSource, not on the interface, so the
        // source is cast to that class.
        return (remoteDataSource as MyNewsRemoteDataSource).run {
            val repoKey = getRepoKey()

            // changeManyViewDatas runs only after the read request succeeds. Its old rows come
            // from getViewDatas without a forced reload.
            return@run postMyNewsRead(userId, myNewsId).flatMap {
                    changeManyViewDatas(
                        oldViewDatas = getViewDatas(
                            repoKey = repoKey,
                            forceLoad = false,
                            clsOfViewDatas = {
                                listOf(
                                    MyNewsListNormalViewData::class.java,
                                    MyNewsHeaderViewData::class.java
                            )},
                            newRemoteViewDatas = remoteDataSource.getMyNewsList(defaultDataLoadType)
                        ),
                        repoKey = repoKey,
                        change = {
                            it.map { myNews ->
                                if (myNews is MyNewsListNormalViewData && myNews.id == data.id) {
                                    // Only the row whose id equals data.id is changed. myNewsId is
                                    // used only in the request body.
                                    myNews.copy(isNew = false)
                                } else {
                                    myNews
                                }
                            }}
                )
            }
        }
    }
}
