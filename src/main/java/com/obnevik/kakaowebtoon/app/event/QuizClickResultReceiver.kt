/*
 * Android ResultReceiver callback; results are posted to the given Handler when it is non-null.
 */
package com.obnevik.kakaowebtoon.app.event

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class QuizClickResultReceiver(handler: Handler?) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
    }
}
