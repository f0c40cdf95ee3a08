/*
 * Single-method callback receiving the clicked device as a non-null string.
 */
package com.obnevik.kakaowebtoon.app.menu.setting;

import org.jetbrains.annotations.NotNull;

public interface DeviceClickHolder {

    public void onClick(@NotNull String deviceString);

}
