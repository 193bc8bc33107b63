// Stand-in for Firebase's network exception.
package com.google.firebase

/**
 * Extends Exception here, not FirebaseException as in Firebase.
 */
class FirebaseNetworkException(message: String) : Exception(message)
