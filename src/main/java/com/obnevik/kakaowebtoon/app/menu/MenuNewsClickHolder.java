/*
 * Callback contract for three news sections (my news, notices and Gidamoo news), each with a
 * header click and an item click.
 */
package com.obnevik.kakaowebtoon.app.menu;

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsHeaderViewData;
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData;
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsHeaderViewData;
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData;
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNoticeHeaderViewData;

import org.jetbrains.annotations.NotNull;

public interface MenuNewsClickHolder {

    public void onMyNewsHeaderClick(@NotNull MenuMyNewsHeaderViewData myNewsHeaderViewData);

    public void onMyNewsClick(@NotNull MenuMyNewsViewData myNewsViewData);

    public void onNoticeHeaderClick(@NotNull MenuNoticeHeaderViewData noticeHeaderViewData);

    /**
     * Unlike the other item callbacks, the notice item click passes neither view data nor a
     * position.
     */
    public void onNoticeNewsClick();

    public void onGidamooNewsHeaderClick(@NotNull MenuGidamooNewsHeaderViewData gidamooNewsHeaderViewData);

    public void onGidamooNewsClick(@NotNull MenuGidamooNewsViewData gidamooNewsViewData);

}
