// Stand-in for the remote database's persisted cache node (renamed): a type only; nothing here
// persists the store.
package x3

class a_2
