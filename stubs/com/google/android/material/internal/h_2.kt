// Stand-in for Material's text-drawable delegate: a() tells it that its text size changed.
package com.google.android.material.internal

interface h_2 {
    fun a()
}
