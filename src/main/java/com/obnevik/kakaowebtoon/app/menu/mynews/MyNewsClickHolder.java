/*
 * Single-method callback passing the clicked MyNewsViewData entry to the implementer.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews;

import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData;

import org.jetbrains.annotations.NotNull;

public interface MyNewsClickHolder {

    public void onClick(@NotNull MyNewsViewData myNewsViewData);

}
