/*
 * Maps identity-document fields such as names, dates, nationality and MRZ lines to snake_case
 * string keys returned by getKey, for example MRZLINE1 gives "mrz_line_1".
 */
package com.weltatix.mobile.util.enums;

public enum SmartEngineResultKey {
    /**
     * Plain and formatted keys come in pairs for birth date, expiry date and number.
     */
    BIRTHDATE("birth_date"),
    BIRTDATEFORMATTED("birth_date_formatted"),
    COUNTRY("country"),
    DOCTYPECODE("doc_type_code"),
    EXPIRYDATE("expiry_date"),
    EXPIRYDATEFORMATTED("expiry_date_formatted"),
    FIRSTNAME("first_name"),
    FULLMRZ("full_mrz"),
    GENDER("gender"),
    MRZLINE1("mrz_line_1"),
    MRZLINE2("mrz_line_2"),
    NATIONALITY("nationality"),
    NUMBER("number"),
    NUMBERFORMATTED("number_formatted"),
    OPTDATA1("opt_data_1"),
    OPTDATA2("opt_data_2"),
    SECONDNAME("second_name");

    private String key;

    SmartEngineResultKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
