/*
 * Callbacks for a click on an original-product item, passing its data, and for
 * onOriginalProductViewImp, which takes no arguments.
 */
package com.obnevik.kakaowebtoon.app.home

import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoOriginalProductViewData

interface HomeInfoOriginalProductClickHolder {
    fun onOriginalProductClick(originalProduct: HomeInfoOriginalProductViewData)

    fun onOriginalProductViewImp()
}
