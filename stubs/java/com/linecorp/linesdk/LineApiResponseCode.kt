// Stand-in for the LINE SDK's response codes (com.linecorp.linesdk.LineApiResponseCode), with the two
// codes LineLoginProvider tells apart. The LINE SDK is not served by any registry.
package com.linecorp.linesdk

enum class LineApiResponseCode {
    SUCCESS,
    CANCEL
}
