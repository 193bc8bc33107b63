package com.android.billingclient.api

/** A failed download: [b] says why. */
class n_2(@JvmField val b: String?)
