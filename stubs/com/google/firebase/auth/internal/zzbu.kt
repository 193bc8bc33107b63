// Stand-in for Firebase Auth's recaptcha-config failure (zzbu).
package com.google.firebase.auth.internal

class zzbu(message: String?) : Exception(message)
