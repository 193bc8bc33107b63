// Stand-in for a renamed library callback type: a type only.
package v6

interface b_2
