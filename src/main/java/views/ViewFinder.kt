package views

/** The same lookup under the name that SecureActivity uses. */
typealias ViewFinder = ViewLookup
