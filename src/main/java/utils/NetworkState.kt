package utils

/** The device's network state, as the screens and ad loaders check it before requesting ads. */
object NetworkState {
    /**
     * Whether ads can be requested: a network is connected. When false, screens skip their ads and
     * go on to their next step.
     *
     * It names no Android type: it reaches ConnectivityManager through reflection on the given
     * Context.
     */
    @JvmStatic
    fun isConnected(context: Any): Boolean {
        val manager = context.javaClass.getMethod("getSystemService", String::class.java)
            .invoke(context, "connectivity") ?: return false
        val network = manager.javaClass.getMethod("getActiveNetworkInfo").invoke(manager) ?: return false
        return network.javaClass.getMethod("isConnected").invoke(network) as Boolean
    }
}
