/*
 * Passes invoke through to the optional callback, skipping it when null.
 */
package com.library.libads

import functions.ActionBlock

internal class AppOpenAdManagerLoadAdCallback(private val callback: ActionBlock?) :
    ActionBlock {
    override fun invoke() {
        callback?.invoke()
    }
}
