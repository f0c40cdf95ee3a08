// Stand-in for the LINE SDK's permission scope (com.linecorp.linesdk.Scope), written from
// LineLoginProvider, which asks for PROFILE. The LINE SDK is not served by any registry.
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    override fun toString(): String = code

    companion object {
        @JvmField
        val PROFILE = Scope("profile")
    }
}
