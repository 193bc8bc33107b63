// Stand-in for Material's shrunk text-drawable delegate: a() tells it that its text size changed.
package com.google.android.material.internal

interface h_2 {
    fun a()
}
