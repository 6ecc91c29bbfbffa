/*
 * Replies with three success codes and checks when the response itself reaches posted. Codes 10
 * and 45 put it there at once, 45 along with its toast; code 30 puts it there only after its popup
 * is confirmed.
 */
package com.weltatix.mobile.application;

import com.weltatix.mobile.network.responses.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ServiceActivity.onResponse: the success ranges post the response itself, after a toast or once the popup is closed. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivitySuccessTest extends ServiceActivityCase {

    @Test
    public void successRangesPostTheResponseAfterAnyToastOrPopup() {
        BaseResponse ok = reply("{statusCode:10,statusDesc:'s'}");
        assertEquals(List.of(ok), posted);
        // Code 10 leaves no popup open.
        assertNull(popup());

        BaseResponse toasted = reply("{statusCode:45,statusDesc:'saved'}");
        assertEquals(List.of(toasted), posted);
        assertEquals("saved", toast());

        BaseResponse popped = reply("{statusCode:30,statusDesc:'note'}");
        // Code 30 holds the response back while its popup is open.
        assertTrue(posted.isEmpty());
        confirm();
        assertEquals(List.of(popped), posted);
    }
}
