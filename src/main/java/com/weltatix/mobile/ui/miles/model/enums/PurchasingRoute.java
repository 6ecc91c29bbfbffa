package com.weltatix.mobile.ui.miles.model.enums;

/**
 * Bu Enum Satın almalar için routing yapılmak için kullanılır.
 * 1- MILE_TRANSACTIONS --> Direkt Satın Alma Seç
 * 2- PAYMENT_DETAIL    --> Ön Bilgi Ekranı
 **/
public enum PurchasingRoute {
    //Direkt satın alma seçmeye girnler
    MILE_TRANSACTIONS,
    //Ön bilgi ekranı için
    PAYMENT_DETAIL;

}
