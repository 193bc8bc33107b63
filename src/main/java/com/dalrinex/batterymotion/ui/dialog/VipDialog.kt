package com.dalrinex.batterymotion.ui.dialog

/** The premium item dialog under the name that the catalogue lists use. */
typealias VipDialog = DialogItemVip
