/*
 * Turns the loaded weekly webtoon schedule into a list laid out on a grid. getScheduleList fetches
 * items through the inherited getViewDatas and passes them through three steps that must run in
 * this order. addEmptyItem pads each weekday's last row with EMPTY cells. processSpanPosition
 * gives every item its column. makeHeaderData then reads those columns and per-day offsets into a
 * header placed at index 0. addEmptyItem drops anything that is not a ScheduleWebtoonData, and the
 * later casts rely on that.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import android.util.Log

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

/**
 * Reads from the remote source and gives ViewDataRepository a MainScheduleWebtoonCacheDataSource
 * as its cache.
 */
class MainScheduleWebtoonRepository(private val remoteDataSource: MainScheduleWebtoonRemoteDataSourceInterface) :
    ViewDataRepository<MainScheduleWebtoonViewData>(
        MainScheduleWebtoonCacheDataSource()
    ) {

    /**
     * Only turns on the Log.e traces in processSpanPosition; nothing in this class sets it.
     */
    private var DEBUG = false

    override fun repoKeyPrefix(): String = "main:schedule:webtoon"

    fun getScheduleList(
        repoKey: String,
        forceLoad: Boolean,
        spanCount: Int
    ): Single<List<MainScheduleWebtoonViewData>> {
        // repoKey and forceLoad go straight to getViewDatas. An exception thrown in any step
        // below, such as a weekday without NEXT_DAY_TITLE, becomes an error of the returned
        // Single.
        return getViewDatas(
            repoKey = repoKey,
            forceLoad = forceLoad,
            arrayObservable = remoteDataSource.getScheduleWebtoonList()
        ).flatMap {
            val emptyList = addEmptyItem(it, spanCount)
            val viewDatas = processSpanPosition(emptyList, spanCount)
            val headerData = makeHeaderData(viewDatas)
            // The header is added only after columns and offsets are computed, so it takes no
            // column. The add works because processSpanPosition returns an ArrayList.
            viewDatas.add(0, headerData)
            return@flatMap Single.just(viewDatas)
        }
    }

    /**
     * Rebuilds the list day by day in Weekday enum order, so each day's items end up together
     * whatever the input order. Per day the output is the webtoon items with any DAY_HEADER, then
     * padding, then the first AD if there is one, then the NEXT_DAY_TITLE.
     */
    private fun addEmptyItem(
        convertList: List<MainScheduleWebtoonViewData>,
        spanCount: Int
    ): List<MainScheduleWebtoonViewData> {
        val result = mutableListOf<MainScheduleWebtoonViewData>()
        val tempList = mutableListOf<MainScheduleWebtoonViewData.ScheduleWebtoonData>()

        MainScheduleWebtoonViewData.Weekday.values().forEach { weekday ->
            tempList.clear()

            val dayViewDataList = convertList
                .filterIsInstance<MainScheduleWebtoonViewData.ScheduleWebtoonData>()
                .filter { it.weekday == weekday }

            val webtoonViewDataList = dayViewDataList
                .filter { (it.itemType != MainScheduleWebtoonViewData.ItemType.AD) && (it.itemType != MainScheduleWebtoonViewData.ItemType.NEXT_DAY_TITLE) }

            val moveItem =
                dayViewDataList.find { it.itemType == MainScheduleWebtoonViewData.ItemType.AD }

            // first throws when a day has no NEXT_DAY_TITLE, so every weekday must have one.
            val requiredItem =
                dayViewDataList.first { it.itemType == MainScheduleWebtoonViewData.ItemType.NEXT_DAY_TITLE }

            tempList.addAll(webtoonViewDataList)

            // column-spanning items take two cells in the row
            val rowItemCount = tempList.count { it.itemType != MainScheduleWebtoonViewData.ItemType.DAY_HEADER } + tempList.count { it.isColSpan }
            if (rowItemCount > 0) {
                // Fills the last row to full width. With spanCount 3, four ordinary items give 4 %
                // 3 = 1, so two EMPTY cells are added. Five items with one column-spanning give 5
                // + 1 = 6, so none are added. A day with no row items gets no padding.
                val emptyCount = if (rowItemCount < spanCount) {
                    spanCount - rowItemCount
                } else {
                    val remainder = rowItemCount % spanCount
                    if (remainder > 0) spanCount - remainder else 0
                }

                if (emptyCount != 0) {
                    for (i in 0 until emptyCount) {
                        val emptyItem =
                            createEmptyViewData("empty_${weekday}_$i", weekday)
                        tempList.add(emptyItem)
                    }
                }
            }

            result.addAll(tempList)

            if (moveItem != null) {
                result.add(moveItem)
            }

            result.add(requiredItem)
        }
        return result
    }

    /**
     * Gives each item a column from 0 to spanCount - 1 by walking one counter over the list. Skip
     * placeholders are inserted first so that cells covered by column-spanning items still use up
     * a count. They are removed afterwards, so only the jumps in positions remain.
     */
    private fun processSpanPosition(
        weekdayItems: List<MainScheduleWebtoonViewData>,
        spanCount: Int
    ): ArrayList<MainScheduleWebtoonViewData> {
        val result = mutableListOf<MainScheduleWebtoonViewData>()
        result.clear()

        weekdayItems.forEachIndexed { index, item ->
            if (index > spanCount) {
                val beforeItem = weekdayItems[index - spanCount] as MainScheduleWebtoonViewData.ScheduleWebtoonData
                if (beforeItem.isColSpan) {
                    val weekday = (weekdayItems[index - spanCount] as MainScheduleWebtoonViewData.ScheduleWebtoonData).weekday
                    if (DEBUG) Log.e("test", "processSpanPosition add gap weekday :  $weekday")

                    // gap placeholder for the cell occupied by the spanning item; removed after positions are set
                    result.add(
                        MainScheduleWebtoonViewData.ScheduleWebtoonData(
                            itemId = "removeId",
                            weekday = weekday,
                            isSkip = true
                        )
                    )
                }
            }
            result.add(item)
        }

        var spanPosition = 0
        result.forEachIndexed { index, item ->
            val dataItem = item as MainScheduleWebtoonViewData.ScheduleWebtoonData
            if(dataItem.itemType == MainScheduleWebtoonViewData.ItemType.AD ||
                dataItem.itemType == MainScheduleWebtoonViewData.ItemType.DAY_HEADER ||
                dataItem.itemType == MainScheduleWebtoonViewData.ItemType.NEXT_DAY_TITLE){
                // Full-width items move the counter by spanCount in total, so they get the last
                // column and the next item starts at 0. With spanCount 3, a counter of 3 becomes
                // 5, giving position 2, then 6, so the next item gets 0.
                spanPosition += spanCount-1
            }
            // Shadows the outer list; this holds only the column index.
            val result = (spanPosition % spanCount)
            dataItem.spanPosition = result
            if (DEBUG) {
                var type = if (dataItem.isSkip) "Skip"
                else if (dataItem.itemType == MainScheduleWebtoonViewData.ItemType.EMPTY) "Empty"
                else "General"
                Log.e("test", "week : ${dataItem.weekday.name}, item.spanPosition : $spanPosition - $result, type : $type")
            }
            spanPosition++
        }

        // Placeholders are removed only after positions are set, so the item after each one shows
        // a skipped column.
        result.removeIf{
            val data = it as? MainScheduleWebtoonViewData.ScheduleWebtoonData
            data?.isSkip ?: false
        }

        return ArrayList(result)
    }

    /**
     * Builds each day's start offset and a flat list of spanPositions in weekday order. Offsets
     * count the items of earlier weekdays in the list as it is before the header is inserted at
     * index 0. With MON holding 5 items and TUE 7, the offsets are MON 0, TUE 5 and WED 12.
     */
    private fun makeHeaderData(spannedList: List<MainScheduleWebtoonViewData>): MainScheduleWebtoonViewData.ScheduleWebtoonHeaderData {
        var cursor = 0
        // item count before the current weekday
        var dayStartCursor = 0
        val headerIndexList: MutableList<Int> = ArrayList()
        val countList = arrayListOf<MainScheduleWebtoonViewData.ScheduleWebtoonCountData>()

        MainScheduleWebtoonViewData.Weekday.values().forEach { weekday ->
            val dayViewDataList = mutableListOf<MainScheduleWebtoonViewData.ScheduleWebtoonData>()
            spannedList.forEach {
                val item = (it as MainScheduleWebtoonViewData.ScheduleWebtoonData)
                if (item.weekday == weekday)
                    dayViewDataList.add(it)
            }

            // addEmptyItem grouped items by day in this same enum order, so spanIndexList follows
            // list order.
            dayViewDataList.forEach {
                cursor++
                headerIndexList.add(it.spanPosition)
            }

            if (weekday == MainScheduleWebtoonViewData.Weekday.MON) {
                countList.add(MainScheduleWebtoonViewData.ScheduleWebtoonCountData(weekday = MainScheduleWebtoonViewData.Weekday.MON, count = 0))
            } else {
                countList.add(MainScheduleWebtoonViewData.ScheduleWebtoonCountData(weekday = weekday, count = dayStartCursor))
            }
            dayStartCursor = cursor
        }

        return MainScheduleWebtoonViewData.ScheduleWebtoonHeaderData(
            scheduleCountData = countList,
            spanIndexList = headerIndexList
        )
    }

    /**
     * EMPTY cells used only as row padding; every other field keeps the constructor's default.
     */
    private fun createEmptyViewData(
        id: String,
        weekday: MainScheduleWebtoonViewData.Weekday
    ): MainScheduleWebtoonViewData.ScheduleWebtoonData {
        return MainScheduleWebtoonViewData.ScheduleWebtoonData(
            itemId = id,
            weekday = weekday,
            itemType = MainScheduleWebtoonViewData.ItemType.EMPTY
        )
    }
}
