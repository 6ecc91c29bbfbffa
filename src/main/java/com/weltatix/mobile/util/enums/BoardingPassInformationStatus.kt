package com.weltatix.mobile.util.enums

/**
 * Cases run from needing check-in first to showing a pass already held in cache.
 */
enum class BoardingPassInformationStatus {
    CHECKIN_FOR_BOARDINGPASS   //chekin yapılacak
    ,CREATE_BOARDINGPASS  //printle objesi oluşturulacak.
    ,SHOW_BOARDINGPASS //biletini göster olduğu için, kalkış-varış ve eticketId ile çekilecek
    ,SHOW_BOARDINGPASS_FROM_CACHE //zaten boarding question 'dan gelmişiz cacheden gösterilecek
}
