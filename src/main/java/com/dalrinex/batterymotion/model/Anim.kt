package com.dalrinex.batterymotion.model

import java.io.Serializable

/**
 * Implements Serializable; content holds elements of any type, unchecked.
 */
data class Anim (
    val content: List<*>,
    val name: String
) : Serializable
