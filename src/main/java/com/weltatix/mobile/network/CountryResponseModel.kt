package com.weltatix.mobile.network

import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import java.util.ArrayList

/**
 * statusCode: İsteğin sonucunu belirten status kodu
 * moduleCode: İsteğin sonucunda dönen modül kodu
 * success: İstek başarılı olup olmadığını gösteren değer
 * combinedMessage: Hata veya başarı mesajı
 * messagelist: Hata veya uyarı mesajlarının listesi
 * countryList: Ülke bilgilerini içeren liste
 */
data class CountryResponseModel(
    var statusCode: String? = "",
    var moduleCode: String? = "",
    var success: Boolean?,
    var combinedMessage: String? = "",
    var messagelist: ArrayList<String> = ArrayList(),
    var countryList: ArrayList<THYKeyValueCountry>? = ArrayList()
)
