/*
 * Each call makes a fresh source. DefaultDataSource serves local and asset URIs itself and hands
 * http(s) URIs to the HTTP factory.
 */
package app.animation

import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/** The file preview's source of a remote video: ExoPlayer's HTTP source, redirects followed. */
class AuthDataSourceFactory(private val fragment: Fragment) : DataSource.Factory {
    override fun createDataSource(): DataSource =
        DefaultDataSource.Factory(
            fragment.requireContext(),
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        ).createDataSource()
}
