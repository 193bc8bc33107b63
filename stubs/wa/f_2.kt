// Stand-in for the remote database's persistence query key: a type only; nothing here
// persists the store.
package wa

class f_2
