/*
 * Single-method callback passing the clicked ScheduleData item and its position to the
 * implementer.
 */
package com.obnevik.kakaowebtoon.app.main.schedule;

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData;

import org.jetbrains.annotations.NotNull;

public interface MainScheduleClickHolder {

    public void onClick(@NotNull MainScheduleViewData.ScheduleData viewData, int position);

}
