package com.dalrinex.batterymotion.ui.dialog

/** The overlay permission dialog under the name that the set screens use. */
typealias PermissionDialog = PermissionOverlayDialog
