// Stand-in for a fragment type that a holder names in its text: a type only.
package x3

class m_2
