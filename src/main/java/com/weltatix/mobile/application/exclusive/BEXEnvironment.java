/*
 * Hands callers a fixed Environment value, which is always PROD.
 */
package com.weltatix.mobile.application.exclusive;

import com.lantefen.bexandroidsdk.en.Environment;

public class BEXEnvironment {
    public static Environment get(){
        return Environment.PROD;
    }
}
