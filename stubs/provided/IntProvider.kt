// Stand-in for a provided value holding an int.
package provided

class IntProvider(val value: Int)
