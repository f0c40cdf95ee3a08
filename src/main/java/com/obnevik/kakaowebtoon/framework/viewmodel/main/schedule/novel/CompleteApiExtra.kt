/*
 * Carries the placement label and grid span count for complete-list loads.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

data class CompleteApiExtra(val placement: String = "novel_completed", val spanCount: Int = 3)
