package app.battery

import android.util.Log
import com.android.billingclient.api.n_2
import com.dalrinex.batterymotion.utils.FileDownloader
import downloader.DownloadListener

class DownloadCallback(
    val owner: FileDownloader,
    val path: String,
    val callback: (String) -> Unit,
) : DownloadListener {
    override fun onDownloadComplete() {
        callback.invoke(path)
        Log.d("TAG", "onDownloadComplete: ")
    }

    override fun onError(error: n_2) {
        Log.d("TAG", "onError: ${error.b}")
    }
}
