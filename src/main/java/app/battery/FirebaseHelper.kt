/*
 * Builds one RemoteDataSource for the given kind when constructed and keeps it for the helper's
 * lifetime.
 */
package app.battery

import remote.RemoteDataSource

/**
 * The app's access to its remote database: databaseHolder hands out the database of the given
 * kind (0: the default one).
 */
class FirebaseHelper(kind: Int) {
    val databaseHolder = RemoteDataSource(kind)
}
