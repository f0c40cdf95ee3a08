// Stand-in for the LINE SDK's credential (com.linecorp.linesdk.LineCredential and LineAccessToken),
// written from LineLoginProvider, which reads accessToken.tokenString. The LINE SDK is not served by
// any registry.
package com.linecorp.linesdk

class LineCredential(val accessToken: LineAccessToken)

class LineAccessToken(val tokenString: String)
