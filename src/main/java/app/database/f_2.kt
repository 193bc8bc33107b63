package app.database

/**
 * A query of the remote database: b() tells whether it is the default query of its path, c()
 * whether it loads all data there.
 */
interface f_2 {
    fun b(): Boolean

    fun c(): Boolean
}
