/*
 * Turns the completed-series schedule for a placement into the list a grid screen shows.
 * getScheduleList loads view data through the inherited getViewDatas, using the remote source's
 * call for that placement. makeItemList then reorders the result into a header, wide items, grid
 * items sized by span count, empty padding cells and, when enabled, a company info item.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.UiUtils
import io.reactivex.Single

class MainScheduleCompleteRepository(
    private val remoteDataSource: MainScheduleCompleteRemoteDataSourceInterface,
): ViewDataRepository<MainScheduleCompleteViewData>(MainScheduleCompleteCacheDataSource()) {

    override fun repoKeyPrefix(): String = "main:schedule:complete"

    var isTest = false

    private fun createEmptyViewData(key: String, isBigView: Boolean): MainScheduleCompleteViewData {
        return when{
            isBigView -> MainScheduleCompleteViewData.ScheduleCompleteBigEmptyData(key)
            else -> MainScheduleCompleteViewData.ScheduleCompleteEmptyData(key)
        }
    }

    /**
     * first() throws NoSuchElementException when no header item is present, and inside
     * getScheduleList's flatMap that becomes an error of the returned Single. Items of any other
     * type are dropped.
     */
    private fun makeItemList(list:List<MainScheduleCompleteViewData>, spanCount:Int):List<MainScheduleCompleteViewData>{
        val resultList:MutableList<MainScheduleCompleteViewData> = mutableListOf()

        val header = list.filterIsInstance<MainScheduleCompleteViewData.ScheduleCompleteHeaderData>().first()
        val wideList = list.filterIsInstance<MainScheduleCompleteViewData.ScheduleCompleteWideData>()
        val gridList = list.filterIsInstance<MainScheduleCompleteViewData.ScheduleCompleteGridData>()

        resultList.add(header)
        resultList.addAll(wideList)
        // Three or more columns get normal-sized cells, and two or fewer get big ones.
        resultList.addAll(gridList.map { it -> if(spanCount > 2) it.toNormalData() else it.toBigData() })
        // Pad the last grid row with empty cells
        val emptyCount = (spanCount - (gridList.size % spanCount)) % spanCount
        // For spanCount 3 and 7 grid items, (3 - 7 % 3) % 3 = 2 empty cells are added. With 6
        // items the outer % 3 turns 3 into 0.
        for(i in 0 until emptyCount){
            resultList.add(createEmptyViewData("empty_$i", spanCount == 2))
        }

        //마지막 아이템이 있는경우에만 회사정보를 넣어준다.
        if (UiUtils.isVisibleCompanyInfo() && resultList.size > 1) {
            // The header is always added first, so size > 1 means at least one wide, grid or
            // padding item follows it.
            resultList.add(MainScheduleCompleteViewData.ScheduleCompleteCompanyInfo())
        }

        return resultList
    }


    fun getMainScheduleCompleteGenre():Single<List<MainScheduleCompleteGenreViewData>>{
        return remoteDataSource.getMainScheduleCompleteGenre()
    }

    /**
     * spanCount is applied after getViewDatas and is not part of repoKey.
     */
    fun getScheduleList(repoKey:String, force:Boolean, placement:String, spanCount:Int):Single<List<MainScheduleCompleteViewData>>{

        val single = getViewDatas(repoKey, force, null, null, remoteDataSource.getScheduleList(placement))
            .flatMap { Single.just(makeItemList(it, spanCount)) }

        return single
    }

}
