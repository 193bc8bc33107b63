package viewbinding

/** androidx ViewBinding under the name that SplashActivity imports. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
