/*
 * Callback for a tap on a now-hot list item, given its data and position.
 */
package com.obnevik.kakaowebtoon.app.main.nowhot

import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData

interface MainNowHotClickHolder {


    fun onClick(data : MainNowHotViewData,position : Int)

}
