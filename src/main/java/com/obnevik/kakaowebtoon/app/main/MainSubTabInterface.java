/*
 * Lets children control the main screen's sub tabs: switching by type or position, checking
 * whether an index may be selected, and reading the current fragment and position.
 */
package com.obnevik.kakaowebtoon.app.main;

import androidx.fragment.app.Fragment;

import com.obnevik.kakaowebtoon.app.home.webtoon.ScrollToTopListener;
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType;

public interface MainSubTabInterface extends ScrollToTopListener {
    void changeSubTab(MainSubTabType subTabType);

    boolean canChangeSubTab(int index);

    void changeFragment(int position);

    Fragment getCurrentFragment();

    int getCurrentPosition();

    /**
     * Redeclared from ScrollToTopListener. Implementers provide it once for both interfaces.
     */
    @Override
    void onScrollToTop();
}
