// Stand-in for a library callback type: a type only.
package g2

interface o_2
