// Stand-in for Firebase Remote Config's exceptions.
package com.google.firebase.remoteconfig

/**
 * Extends Exception and carries no error code, unlike Firebase's FirebaseException-based class.
 */
open class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)

class FirebaseRemoteConfigClientException(message: String, cause: Throwable?) :
    FirebaseRemoteConfigException(message, cause)
