// Stand-in for the remote database's persistence overwrite: a type only; nothing here
// persists the store.
package wa

class a_2
