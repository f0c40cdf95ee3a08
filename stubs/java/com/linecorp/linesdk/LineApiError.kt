// Stand-in for the LINE SDK's error data (com.linecorp.linesdk.LineApiError), written from
// LineLoginProvider, which logs it as text. The LINE SDK is not served by any registry.
package com.linecorp.linesdk

class LineApiError(val message: String?) {
    override fun toString(): String = "LineApiError{message=$message}"
}
