package com.weltatix.mobile.application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * ServiceActivity.onResponse: the failed ranges, and codes in no range, post an ErrorModel of the code, after a toast
 * or once the popup is closed; an async call fails without a popup.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityFailedTest extends ServiceActivityCase {

    @Test
    public void failedRangesPostAnErrorModelAfterAnyToastOrPopup() {
        reply("{statusCode:76,statusDesc:'no'}");
        assertError(76, "no");
        assertNull(popup());

        reply("{statusCode:65,statusDesc:'try later'}");
        assertError(65, "try later");
        assertEquals("try later", toast());

        reply("{statusCode:53,statusDesc:'refused'}");
        assertTrue(posted.isEmpty());
        confirm();
        assertError(53, "refused");

        reply("{statusCode:105,statusDesc:'odd'}");
        assertError(105, "odd");

        reply("{statusCode:53,statusDesc:'quiet',async:true}");
        assertError(53, "quiet");
        assertNull(popup());
    }
}
