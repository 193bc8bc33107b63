package com.adjust.sdk

/** The app's clock: the ad managers time their cached ads with b(), in milliseconds. */
object a_2 {
    @JvmStatic
    fun b(): Long = System.currentTimeMillis()
}
