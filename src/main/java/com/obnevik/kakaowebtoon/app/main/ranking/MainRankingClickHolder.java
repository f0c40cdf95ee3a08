/*
 * Single-method callback that hands the implementer the clicked ranking view data and its list
 * position.
 */
package com.obnevik.kakaowebtoon.app.main.ranking;

import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData;

import org.jetbrains.annotations.NotNull;

public interface MainRankingClickHolder {

    public void onClick(@NotNull MainRankingViewData viewData, int position);

}
