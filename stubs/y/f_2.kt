// Stand-in for a shrunk comparator type: an alias of Comparator.
package y

typealias f_2 = java.util.Comparator<*>
