/*
 * Adapts a J1 to ActionBlock; invoke returns whatever its f() returns.
 */
package com.inmobi.media

import functions.ActionBlock

class I1(@JvmField val a: J1) : ActionBlock {
    override fun invoke(): Any? = a.f()
}
