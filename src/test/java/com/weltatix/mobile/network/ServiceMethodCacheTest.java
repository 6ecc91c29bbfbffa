package com.weltatix.mobile.network;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.requests.GetAllAirportRequest;
import com.weltatix.mobile.network.requests.GetPromotionRequest;
import com.weltatix.mobile.network.responses.BaseResponse;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The ServiceMethod cache rule as ServiceActivity.enqueue applies it: a method declared with useCache is
 * answered from THYAppData's cache without a call; any other method goes to the network even when the cache holds an
 * answer for it (here, with no network validated under Robolectric, that ends in the no-connection error).
 * One test: the app starts once per JVM (THYApp initializes ServiceProvider and Koin once).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceMethodCacheTest {

    /** Collects what the app posts on its bus. */
    public static class Posted {
        final List<BaseResponse> responses = new ArrayList<>();

        @Subscribe
        public void on(BaseResponse response) {
            responses.add(response);
        }
    }

    @Test
    public void onlyUseCacheMethodsAreAnsweredFromTheCache() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        Posted posted = new Posted();
        BusProvider.register(posted);
        GetAllAirportResponse airports = new GetAllAirportResponse();
        THYAppData.getInstance().putServiceCache(ServiceMethod.GET_ALL_AIRPORT, airports);
        THYAppData.getInstance().putServiceCache(ServiceMethod.GET_PROMOTION, new BaseResponse());

        activity.enqueue(new GetAllAirportRequest());
        GetPromotionRequest promotion = new GetPromotionRequest();
        promotion.setAsync(true);
        activity.enqueue(promotion);

        assertEquals(String.valueOf(posted.responses), 2, posted.responses.size());
        assertSame(airports, posted.responses.get(0));
        assertEquals(ErrorModel.class, posted.responses.get(1).getClass());
    }
}
