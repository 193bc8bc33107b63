// Stand-in for a base class of an outside library that app.text.BaseTextHelper extends;
// nothing calls a member of it.
package kotlin.text

abstract class a_2
