package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * The card a member just added for loading the wallet, kept to fill the load form: holder name
 * and surname, e-mail, card number, expiry date and security code (cvv).
 */
class THYWalletPassengerCard(
    var name: String?,
    var surName: String?,
    var email: String?,
    var cardNumber: String?,
    var expiryDate: String?,
    var cvv: String?
) : Serializable
