// Stand-in for a library callback type: a type only.
package v6

interface b_2
