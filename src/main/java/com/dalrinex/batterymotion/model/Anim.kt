package com.dalrinex.batterymotion.model

import java.io.Serializable

/**
 * Implements Serializable; content holds the catalogue items of the category.
 */
data class Anim (
    val content: List<Content>,
    val name: String
) : Serializable
