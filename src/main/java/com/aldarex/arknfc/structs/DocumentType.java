package com.aldarex.arknfc.structs;

/**
 * The document whose chip is read: the Turkish identity card (TCKK, which also does active
 * authentication) or a passport (whose biometric groups DG3/DG4 are not read).
 */
public enum DocumentType {
    TCKK,
    Passport
}
