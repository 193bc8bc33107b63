/*
 * Handles DownloadManager completion broadcasts by reading the finished download's id, which is -1
 * when the intent carries no id; other actions are ignored.
 */
package com.dalrinex.batterymotion.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompletedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        }
    }
}
