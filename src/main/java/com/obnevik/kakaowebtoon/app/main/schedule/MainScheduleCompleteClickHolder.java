/*
 * Single-method callback passing the clicked ScheduleCompleteData item and its list position to
 * the implementer.
 */
package com.obnevik.kakaowebtoon.app.main.schedule;

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData;

import org.jetbrains.annotations.NotNull;

public interface MainScheduleCompleteClickHolder {

    public void onClick(@NotNull MainScheduleCompleteViewData.ScheduleCompleteData viewData, int position);

}
