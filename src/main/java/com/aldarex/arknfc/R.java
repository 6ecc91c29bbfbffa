package com.aldarex.arknfc;

public final class R {

    private R() {
    }
}
