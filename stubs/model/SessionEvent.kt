// Stand-in for the Firebase sessions' session event: a type only.
package model

class SessionEvent
