/*
 * Delivers results on the given Handler, but onReceiveResult leaves the code and bundle unused, so
 * nothing follows.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

@Suppress("ClassName")
internal class SpecialGiftExpirePopupResultReceiver(handler: Handler) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
    }
}
