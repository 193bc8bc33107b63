// Stand-in for a library's Android activity holder: a type only.
package v5

class a_2
