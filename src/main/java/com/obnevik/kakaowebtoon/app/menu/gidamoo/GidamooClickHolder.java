/*
 * Single-method callback passing the clicked GidamooNewsViewData entry to the implementer.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo;

import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData;

import org.jetbrains.annotations.NotNull;

public interface GidamooClickHolder {

    public void onClick(@NotNull GidamooNewsViewData gidamooNewsViewData);

}
