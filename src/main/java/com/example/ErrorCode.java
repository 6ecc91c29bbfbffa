/*
 * Enumerates error codes, each pairing a numeric code (10 to 13) with a Turkish user-facing
 * message; getCode and getMessage return those two public fields.
 */
package com.example;

public enum ErrorCode {
    
    /*
     * Key Hata Kodları
     * */
    INVALID_TOKEN(10, "Geçersiz token"),
    SESSION_EXPIRED(11, "Oturum süresi dolmuştur"),
    INVALID_API_KEY(12, "Geçersiz Token veya API Anahtarı"),
    INTERNAL_SYSTEM_ERROR(13, "Sistem Hatası");

    public String message;
    public int code;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }


}
