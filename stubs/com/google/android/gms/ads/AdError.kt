// Stand-in for the Google Mobile Ads errors (AdError, LoadAdError); a "no fill" load reports one.
package com.google.android.gms.ads

/**
 * These are private here, while the SDK has public getters for them.
 */
open class AdError(private val code: Int, private val message: String, private val domain: String) {
    override fun toString() = "{ Code: $code, Message: $message, Domain: $domain }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
