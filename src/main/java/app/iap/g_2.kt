package app.iap

/** The connector under its renamed name (ShopActivity): a() is its billing service. */
typealias g_2 = IapConnector
