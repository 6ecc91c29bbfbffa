/*
 * Sorts integer status codes into outcome bands such as success, failure with popup or toast, and
 * splash redirects. Each outer constant holds the start value of its band. The nested
 * StatusCodeRanges holds inclusive band bounds and maps any code to the outer code of the band
 * containing it, or -1. isInRange compares that mapped value with the constant's own code, and
 * isSuccessCode combines the four success bands.
 */
package com.weltatix.mobile.util.enums;

public enum RangedStatusCode {
    SUCCESS(10),
    SUCCESS_WITH_POPUP(30),
    SUCCESS_WITH_TOAST(40),
    FAILED_WITH_POPUP(50),
    FAILED_WITH_TOAST(60),
    FAILED(70),
    REDIRECT_SPLASH_WITH_POPUP(80),
    REDIRECT_SPLASH_WITH_TOAST(90),
    SUCCESS_WITH_POPUP2(120);

    private int code;

    RangedStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * True when code lies in this constant's band; for example SUCCESS_WITH_TOAST.isInRange(45)
     * maps 45 to 40 and matches 40, while codes outside every band map to -1 and match nothing.
     */
    public boolean isInRange(int code) {
        return StatusCodeRanges.getStatusCode(code) == getCode();
    }

    /**
     * Accepts 10 to 49 and 120 to 169; 50 to 119 and anything else return false.
     */
    public static boolean isSuccessCode(int code) {
        return SUCCESS.isInRange(code)
                || SUCCESS_WITH_TOAST.isInRange(code)
                || SUCCESS_WITH_POPUP.isInRange(code)
                || SUCCESS_WITH_POPUP2.isInRange(code);
    }

    /**
     * Each START/END pair gives the inclusive bounds of one band; the outer codes happen to equal
     * each START value.
     */
    public enum StatusCodeRanges {
        SUCCESS_START(10),
        SUCCESS_END(29),
        SUCCESS_WITH_POPUP_START(30),
        SUCCESS_WITH_POPUP_END(39),
        SUCCESS_WITH_TOAST_START(40),
        SUCCESS_WITH_TOAST_END(49),
        FAILED_WITH_POPUP_START(50),
        FAILED_WITH_POPUP_END(59),
        FAILED_WITH_TOAST_START(60),
        FAILED_WITH_TOAST_END(69),
        FAILED_START(70),
        FAILED_END(79),
        REDIRECT_SPLASH_WITH_POPUP_START(80),
        REDIRECT_SPLASH_WITH_POPUP_END(89),
        REDIRECT_SPLASH_WITH_TOAST_START(90),
        REDIRECT_SPLASH_WITH_TOAST_END(99),
        SUCCESS_WITH_POPUP2_START(120),
        SUCCESS_WITH_POPUP2_END(169);

        private int code;

        StatusCodeRanges(int code) {
            this.code = code;
        }

        /**
         * Bounds are inclusive; 100 to 119, below 10 and above 169 fall through to -1. The order
         * of checks does not change the result because no two bands overlap.
         */
        private static int getStatusCode(int code) {
            if (SUCCESS_START.getCode() <= code && code <= SUCCESS_END.getCode()) {
                return SUCCESS.getCode();
            } else if (SUCCESS_WITH_POPUP_START.getCode() <= code && code <= SUCCESS_WITH_POPUP_END.getCode()) {
                return SUCCESS_WITH_POPUP.getCode();
            } else if (SUCCESS_WITH_POPUP2_START.getCode() <= code && code <= SUCCESS_WITH_POPUP2_END.getCode()) {
                return SUCCESS_WITH_POPUP2.getCode();
            } else if (SUCCESS_WITH_TOAST_START.getCode() <= code && code <= SUCCESS_WITH_TOAST_END.getCode()) {
                return SUCCESS_WITH_TOAST.getCode();
            } else if (FAILED_WITH_POPUP_START.getCode() <= code &&code <= FAILED_WITH_POPUP_END.getCode()) {
                return FAILED_WITH_POPUP.getCode();
            } else if (FAILED_WITH_TOAST_START.getCode() <= code && code <= FAILED_WITH_TOAST_END.getCode()) {
                return FAILED_WITH_TOAST.getCode();
            } else if (FAILED_START.getCode() <= code && code <= FAILED_END.getCode()) {
                return FAILED.getCode();
            } else if (REDIRECT_SPLASH_WITH_POPUP_START.getCode() <= code && code <= REDIRECT_SPLASH_WITH_POPUP_END.getCode()) {
                return REDIRECT_SPLASH_WITH_POPUP.getCode();
            } else if (REDIRECT_SPLASH_WITH_TOAST_START.getCode() <= code && code <= REDIRECT_SPLASH_WITH_TOAST_END.getCode()) {
                return REDIRECT_SPLASH_WITH_TOAST.getCode();
            } else {
                return -1;
            }
        }

        public int getCode() {
            return code;
        }
    }
}
