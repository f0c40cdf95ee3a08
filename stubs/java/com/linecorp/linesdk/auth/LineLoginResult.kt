// Stand-in for the LINE SDK's login result (com.linecorp.linesdk.auth.LineLoginResult), written from
// LineLoginProvider: response code, credential and error data. The LINE SDK is not served by any
// registry.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential

class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential?,
    val errorData: LineApiError
) {
    override fun toString(): String =
        "LineLoginResult{responseCode=$responseCode, hasCredential=${lineCredential != null}, errorData=$errorData}"
}
