/*
 * Forwards a tap on a button module to the adapter's eventClickHolder with the module's landing
 * URL, title, union flag and login requirement, skipping it when checkDoubleClick() returns true.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventButtonClickListener(val eventAdapter: SpecialGiftAdapter, val button: SpecialGiftViewData.SpecialGiftButtonModule) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            eventAdapter.eventClickHolder.buttonModuleClick(button.landingUrl, button.buttonTitle, button.isUnionModule, button.isLoginRequired)
        }
    }
}
