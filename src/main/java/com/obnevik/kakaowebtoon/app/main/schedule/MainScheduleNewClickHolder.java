/*
 * Callback contract with three entry points for one list: keyword taps with a genre string, like
 * toggles keyed by content id, and item clicks.
 */
package com.obnevik.kakaowebtoon.app.main.schedule;

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData;

import org.jetbrains.annotations.NotNull;

public interface MainScheduleNewClickHolder {

    public void onKeywordClick(@NotNull String keyword, @NotNull String genreString, int position);

    public void likeClick(long rootContentId,boolean isToastType, boolean isFolloewd, int position);

    public void onClick(@NotNull MainScheduleNewViewData.ScheduleNewData viewData, int position);

}
