/*
 * Impression-only callback; unlike the click callbacks, its viewData carries no @NotNull
 * annotation.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge;

import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeViewData;

public interface SpecialBridgeClickHolder {

    public void onViewImp(MainSpecialBridgeViewData viewData, int position);

}
