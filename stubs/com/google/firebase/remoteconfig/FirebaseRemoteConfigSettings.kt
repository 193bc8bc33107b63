// Stand-in for Firebase Remote Config's settings: the minimum fetch interval (unused: nothing is
// fetched from a server here).
package com.google.firebase.remoteconfig

/**
 * No fetch timeout here, unlike Firebase's settings.
 */
class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { interval = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(interval)
    }
}
