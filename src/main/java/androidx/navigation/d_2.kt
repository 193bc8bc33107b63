package androidx.navigation

/** The navigation controller under the name that the app's destination listeners use. */
typealias d_2 = NavController
