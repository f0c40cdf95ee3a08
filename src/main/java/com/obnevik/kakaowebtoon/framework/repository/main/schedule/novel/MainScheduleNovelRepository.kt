/*
 * Turns the remote novel schedule into a list laid out for a grid of spanCount columns.
 * getScheduleList loads items through getViewDatas, then runs three steps in a fixed order.
 * addEmptyItem groups the items by weekday and pads each day's rows with EMPTY cells.
 * processSpanPosition writes each item's column into spanPosition. makeHeaderData reads those
 * columns, so the header is built last and inserted at index 0.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import android.util.Log

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class MainScheduleNovelRepository(private val remoteDataSource: MainScheduleNovelRemoteDataSourceInterface): ViewDataRepository<MainScheduleNovelViewData>(MainScheduleNovelCacheDataSource()) {
    /**
     * Set to true to log skip insertion and column assignment through Log.e.
     */
    private var DEBUG = false
    override fun repoKeyPrefix(): String = "main:schedule:novel"

    /**
     * Each start offset in the header is one less than that item's final list position, because
     * the header is inserted at index 0 after the offsets are computed.
     */
    fun getScheduleList(repoKey: String, forceLoad: Boolean, spanCount: Int): Single<List<MainScheduleNovelViewData>> =
        getViewDatas(repoKey, forceLoad, remoteDataSource = remoteDataSource.getScheduleNovelList())
            .flatMap { convertList ->
                // 더미 데이타 추가
                val newList = addEmptyItem(convertList, spanCount)
                // 스팬 포지션 계산
                val spannedList = processSpanPosition(newList, spanCount)
                // 맨 앞에 헤더 데이타 추가
                spannedList.add(0, makeHeaderData(spannedList))

                Single.just(spannedList)
            }

    // 요일마다 더미 데이타를 추가한다.
    // result: 요일별 리스트를 이어붙인 전체목록
    private fun addEmptyItem(convertList: List<MainScheduleNovelViewData>, spanCount: Int): List<MainScheduleNovelViewData> {
        val result = mutableListOf<MainScheduleNovelViewData>()
        val weekdayItems = mutableListOf<MainScheduleNovelViewData>()

        MainScheduleNovelViewData.Weekday.values().forEach { weekday ->
            weekdayItems.clear()
            val weekdayData = convertList.filterIsInstance<MainScheduleNovelViewData.ScheduleNovelData>().filter { it.weekday == weekday }
            // 광고와 타이틀을 제외한 데이타
            val weekdayListWithoutTitle = weekdayData.filter {
                it.itemType != MainScheduleNovelViewData.ItemType.AD &&
                        it.itemType != MainScheduleNovelViewData.ItemType.NEXT_DAY_TITLE
            }
            // 광고
            val weekdayAd = weekdayData.firstOrNull { it -> it.itemType == MainScheduleNovelViewData.ItemType.AD }
            // 다음날 타이틀
            val weekdayTitle = weekdayData.first { it -> it.itemType == MainScheduleNovelViewData.ItemType.NEXT_DAY_TITLE }

            weekdayItems.addAll(weekdayListWithoutTitle)

            val normalItemCount = weekdayListWithoutTitle.count { it.itemType != MainScheduleNovelViewData.ItemType.DAY_HEADER }
            // An isColSpan item is counted here as well as in normalItemCount, so it takes one
            // extra cell.
            val dayHeaderColSpanCount = weekdayListWithoutTitle.count { it.isColSpan }
            // 콜스팬 이후의 보정작업에 들어간다.
            val total = normalItemCount + dayHeaderColSpanCount
            // Pads up to the next multiple of spanCount. With spanCount 3, four items plus one
            // col-span item give total 5 and mod 2, so one EMPTY cell is added. spanCount must be
            // positive, because total % 0 throws.
            if (total > 0) {
                var emptyCount = 0
                if (total < spanCount) {
                    emptyCount = spanCount - total
                } else {
                    val mod = total % spanCount
                    if (mod > 0) {
                        emptyCount = spanCount - mod
                    }
                }

                if (emptyCount != 0) {
                    for (i in 0 until emptyCount) {
                        // Ids include the weekday and the index, for example empty_MON_0.
                        val emptyData = createEmptyViewData("empty_${weekday}_$i", weekday)
                        weekdayItems.add(emptyData)
                    }
                }
            }

            result.addAll(weekdayItems)

            if (weekdayAd != null) {
                result.add(weekdayAd)
            }

            result.add(weekdayTitle)
        }
        return result
    }

    /**
     * Inserts skip placeholders, numbers every cell's column, then removes the placeholders; the
     * real items keep the positions that the placeholders shifted.
     */
    private fun processSpanPosition(weekdayItems: List<MainScheduleNovelViewData>, spanCount: Int): ArrayList<MainScheduleNovelViewData> {
        var newItems = arrayListOf<MainScheduleNovelViewData>()
        newItems.clear()
        weekdayItems.forEachIndexed { index, item ->
            if (index > spanCount) {
                val gap = weekdayItems[index - spanCount] as MainScheduleNovelViewData.ScheduleNovelData
                if (gap.isColSpan) {
                    val weekday = gap.weekday
                    if (DEBUG) Log.e("test", "processSpanPosition add gap weekday :  $weekday")
                    newItems.add(
                        MainScheduleNovelViewData.ScheduleNovelData(_id = "removeId", weekday = weekday, isSkip = true)
                    )
                }
            }
            newItems.add(item)
        }

        var spanPosIndex = 0
        newItems.forEach { item ->
            val data = item as MainScheduleNovelViewData.ScheduleNovelData
            // Full-width rows move the counter ahead by spanCount - 1 before assigning. With
            // spanCount 3 starting at 0, a DAY_HEADER gets 2 % 3 = 2, and the next item starts
            // again at column 0. spanPosition is written on the item objects themselves.
            if (data.itemType == MainScheduleNovelViewData.ItemType.AD || data.itemType == MainScheduleNovelViewData.ItemType.DAY_HEADER || data.itemType == MainScheduleNovelViewData.ItemType.NEXT_DAY_TITLE) {
                // day_header(width match_parent), ad(width match_parent), next_day_title(width match_parent)
                spanPosIndex += (spanCount - 1)
            }
            data.spanPosition = spanPosIndex % spanCount

            if (DEBUG) Log.e(
                "test",
                "week : ${data.weekday.name}, item.spanPosition : $spanPosIndex - ${spanPosIndex % spanCount}" +
                        ", type : ${if (data.isSkip) "Skip" else if (data.itemType == MainScheduleNovelViewData.ItemType.EMPTY) "Empty" else "General"}"
            )

            spanPosIndex++
        }

        // 간격 보정용으로 넣었던 skip 아이템을 제거한다.
        newItems.removeAll { it is MainScheduleNovelViewData.ScheduleNovelData && it.isSkip }
        return ArrayList(newItems)
    }

    /**
     * countList gives, per weekday, how many items come before that day, and spanPositionList
     * gives every item's spanPosition in weekday order. With 10 MON items and 8 TUE items, MON
     * starts at 0, TUE at 10 and WED at 18.
     */
    private fun makeHeaderData(spannedList: List<MainScheduleNovelViewData>): MainScheduleNovelViewData.ScheduleNovelHeaderData {
        // 요일별 시작 위치 정보.
        val newList = mutableListOf<MainScheduleNovelViewData.ScheduleNovelCountData>()
        var index = 0
        // 해당 요일이 시작되기 전까지의 아이템 수
        var startIndex = 0
        // 아이템별 스팬 포지션 정보.
        val selectedList = mutableListOf<Int>()
        MainScheduleNovelViewData.Weekday.values().forEach { weekday ->
            spannedList.filter { (it as MainScheduleNovelViewData.ScheduleNovelData).weekday == weekday }
                .forEach {
                    index++
                    val selectedSpanPos = (it as MainScheduleNovelViewData.ScheduleNovelData).spanPosition
                    selectedList.add(selectedSpanPos)
                }
            if (weekday == MainScheduleNovelViewData.Weekday.MON) {
                newList.add(
                    MainScheduleNovelViewData.ScheduleNovelCountData(
                        MainScheduleNovelViewData.Weekday.MON,
                        0
                    )
                )
            } else {
                newList.add(
                    MainScheduleNovelViewData.ScheduleNovelCountData(
                        weekday,
                        startIndex
                    )
                )
            }
            // Updated only after the entry is added, so each start excludes that weekday's own
            // items.
            startIndex = index
        }
        // 최상단 헤더에 들어갈 데이터
        val scheduleData = MainScheduleNovelViewData.ScheduleNovelHeaderData(countList = newList, spanPositionList = selectedList)
        return scheduleData
    }

    private fun createEmptyViewData(id: String, weekday: MainScheduleNovelViewData.Weekday): MainScheduleNovelViewData.ScheduleNovelData {
        return MainScheduleNovelViewData.ScheduleNovelData(_id = id, itemType = MainScheduleNovelViewData.ItemType.EMPTY, weekday = weekday)
    }
}
