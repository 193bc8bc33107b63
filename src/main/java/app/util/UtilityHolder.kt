/*
 * Declares a class whose private constructor keeps outside code from creating instances.
 */
package app.util

class UtilityHolder private constructor()
