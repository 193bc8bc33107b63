// Stand-in for the remote database's persisted cache node: a type only; nothing here
// persists the store.
package x3

class a_2
