// Stand-in for a shrunk provided value holding an int.
package provided

class IntProvider(val value: Int)
