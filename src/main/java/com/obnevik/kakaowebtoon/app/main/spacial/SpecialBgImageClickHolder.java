/*
 * Single-method callback given the special view data and its position when its image is clicked.
 */
package com.obnevik.kakaowebtoon.app.main.spacial;

import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialViewData;

import org.jetbrains.annotations.NotNull;

public interface SpecialBgImageClickHolder {

    public void onImageClick(@NotNull MainSpecialViewData viewData, int position);

}
