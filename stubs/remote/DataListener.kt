// Stand-in for the remote database's value listener that App registers: it carries the context
// that its events (GemUpdateEvent) work in.
package remote

import android.content.Context

class DataListener(val source: RemoteDataSource, val context: Context)
