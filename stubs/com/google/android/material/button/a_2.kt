// Stand-in for a Material button-group listener type: a type only.
package com.google.android.material.button

interface a_2
