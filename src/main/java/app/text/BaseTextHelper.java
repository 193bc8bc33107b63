/*
 * Abstract class with no members of its own; it only extends kotlin.text.a_2.
 */
package app.text;

public abstract class BaseTextHelper extends kotlin.text.a_2 {
}
