/*
 * Two yes-or-no questions that an implementation answers about itself for the database code.
 */
package app.database

/**
 * A query of the remote database: whether it is the default query of its path, and whether it
 * loads all data there.
 */
interface QuerySpec {
    fun isDefault(): Boolean

    fun loadsAllData(): Boolean
}
