// Stand-in for Play Billing's account identifiers of a purchase: a type only.
package com.android.billingclient.api

class AccountIdentifiers
