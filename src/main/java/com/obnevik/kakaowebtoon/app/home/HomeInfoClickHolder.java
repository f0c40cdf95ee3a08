/*
 * Callbacks raised by the home info sections. Several sections come in pairs: a ViewImp method for
 * when the item is shown, and a Click method for when it is tapped. Keyword and synopsis taps
 * stand alone. Some Click methods also take an int type that the caller passes through unchanged.
 */
package com.obnevik.kakaowebtoon.app.home;

import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoOriginalProductViewData;
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoPromotionVideoViewData;
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecAuthorViewData;
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecommendViewData;
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoSpecialContentViewData;
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeVideoInfoViewData;

import org.jetbrains.annotations.NotNull;

public interface HomeInfoClickHolder {
    void onVideoViewImp(@NotNull HomeVideoInfoViewData videoInfoViewData);
    void onVideoClick(@NotNull HomeVideoInfoViewData videoInfoViewData);
    void onSynopsisClick();
    /**
     * Unlike the other ViewImp callbacks, this one takes no view data, so the implementer cannot
     * tell which original product was shown.
     */
    void onOriginalProductViewImp();
    void onOriginalProductClick(@NotNull HomeInfoOriginalProductViewData originalProductViewData);
    void onRecommendContentViewImp(@NotNull HomeInfoRecommendViewData recommendViewData);
    /**
     * The int type comes from the caller and has no meaning defined here. The same holds for the
     * other Click methods with a type parameter.
     */
    void onRecommendContentClick(@NotNull HomeInfoRecommendViewData recommendViewData, int type);
    void onRecAuthorContentViewImp(@NotNull HomeInfoRecAuthorViewData recAuthorViewData);
    void onRecAuthorContentClick(@NotNull HomeInfoRecAuthorViewData recAuthorViewData, int type);
    void onPromotionVideoClick(@NotNull HomeInfoPromotionVideoViewData promotionVideoViewData);
    void onKeywordClick(@NotNull String keyword);
    void onSpecialContentClick(@NotNull HomeInfoSpecialContentViewData specialContentViewData, int type);
    void onSpecialContentViewImp(@NotNull HomeInfoSpecialContentViewData specialContentViewData);
}
