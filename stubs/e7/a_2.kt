// Stand-in for a listener type that a handler (p8.c_2) wraps: a type only.
package e7

interface a_2
