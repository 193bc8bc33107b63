// Stand-in for the Firebase sessions' renamed session event: a type only.
package model

class SessionEvent
