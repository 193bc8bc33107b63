/*
 * Each constant's name is its stored key, so renaming one loses its saved value.
 */
package com.dalrinex.batterymotion.utils.notification

/** Flags of the app's preferences, stored under their names. */
enum class NotificationEnum {
    NOTIFICATION_7H,
    RESET_NUMBER_REWARD,
}
