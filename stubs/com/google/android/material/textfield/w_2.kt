// Stand-in for a Material text-field callback type: a type only.
package com.google.android.material.textfield

interface w_2
