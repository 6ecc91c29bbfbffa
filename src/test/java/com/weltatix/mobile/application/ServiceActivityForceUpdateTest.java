package com.weltatix.mobile.application;

import android.content.Intent;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.responses.VersionControlResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * ServiceActivity.onResponse, code 10000: the must-update popup comes only when the cached version check says
 * "must update" with a store address; Update opens the store and ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityForceUpdateTest extends ServiceActivityCase {

    @Test
    public void forceUpdateCodeShowsThePopupOnlyForAMustUpdateWithAnAddress() {
        cacheVersion("{updateStatus:1,updateUrl:'https://store.example/app'}");
        reply("{statusCode:10000}");
        assertNull(popup());

        ServiceActivity.currentScreen = "";          // a screen handles code 10000 once until it pauses
        cacheVersion("{updateStatus:2,updateUrl:' '}");
        reply("{statusCode:10000}");
        assertNull(popup());

        ServiceActivity.currentScreen = "";
        cacheVersion("{updateStatus:2,updateUrl:'https://store.example/app'}");
        reply("{statusCode:10000}");
        confirm();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
        assertTrue(screen.isFinishing());
    }

    private static void cacheVersion(String json) {
        THYAppData.getInstance().putServiceCache(ServiceMethod.CHECK_VERSION_UPDATE,
                THYApp.getInstance().getGson().fromJson(json, VersionControlResponse.class));
    }
}
