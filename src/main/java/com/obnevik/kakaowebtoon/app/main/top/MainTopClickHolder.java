/*
 * Single-method callback passing the clicked MainTopViewData and its position to the implementer.
 */
package com.obnevik.kakaowebtoon.app.main.top;

import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData;

import org.jetbrains.annotations.NotNull;

public interface MainTopClickHolder {

    public void onClick(@NotNull MainTopViewData viewData, int position);

}
