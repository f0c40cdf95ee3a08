/*
 * Callback contract typed to RecommendItemViewHolder rather than a generic holder, passing that
 * holder with its RecommendData.
 */
package com.obnevik.kakaowebtoon.app.main.recommend;

import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData;

import org.jetbrains.annotations.NotNull;

public interface RecommendClickHolder {

    public void onClick(@NotNull RecommendItemViewHolder viewHolder, @NotNull MainRecommendViewData.RecommendData viewData);

    public void onViewImp(@NotNull RecommendItemViewHolder viewHolder, MainRecommendViewData.RecommendData viewData);

}
