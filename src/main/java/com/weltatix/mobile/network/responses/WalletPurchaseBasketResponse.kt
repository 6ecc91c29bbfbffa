/*
 * Subclass of PurchaseBasketResponse that adds nothing and gives wallet purchases their own type.
 */
package com.weltatix.mobile.network.responses

class WalletPurchaseBasketResponse : PurchaseBasketResponse()
