// Stand-in for the remote database's error, handed to a cancelled listener.
package dbclient

class DbError(val message: String) {
    override fun toString(): String = "DbError: $message"
}
