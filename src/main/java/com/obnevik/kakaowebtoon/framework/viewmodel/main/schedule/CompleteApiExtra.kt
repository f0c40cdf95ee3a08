/*
 * Holds the placement tag and grid column count for the completed-list load.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

data class CompleteApiExtra(
    val placement : String = "timetable_completed",
    val spanCount : Int = 3
)
