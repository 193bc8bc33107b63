/*
 * Holds a nullable gem count that defaults to zero when omitted.
 */
package com.dalrinex.batterymotion.model

data class Gem(val gem: Int? = 0)
