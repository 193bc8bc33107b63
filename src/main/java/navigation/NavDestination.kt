package navigation

/** The navigation destination under the name that MainNavListener uses. */
typealias NavDestination = androidx.navigation.NavDestination
