/*
 * One serializable catalogue item: premium flag, media sources, thumbnail and type.
 */
package com.dalrinex.batterymotion.model

import java.io.Serializable

data class Content(
    val isPremium: Boolean,
    val mediaLowQuality: String,
    val mediaOriginal: String,
    val thumbnail: String,
    val type: String,
) : Serializable
