package com.example;

/**
 * Where a password-reset code is sent.
 */
public enum VerificationChannel {
    EMAIL,
    PHONE
}
