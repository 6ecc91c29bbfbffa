package com.weltatix.mobile.network;

import com.weltatix.mobile.network.requests.GetCancelFlightRequest;
import com.weltatix.mobile.network.requests.GetMissingMileRetroRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.responses.InitResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Gson that ServiceProvider builds for its Retrofit: dates as "dd-MM-yyyy HH:mm" both ways, fields marked
 * DoNotSerialize left out of what is sent, a date that does not parse leaves only its field empty.
 * One test: the app starts once per JVM (THYApp initializes ServiceProvider and Koin once).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderGsonTest {

    private static final Date MARCH_5_1430 = new GregorianCalendar(2026, Calendar.MARCH, 5, 14, 30).getTime();

    /** The Retrofit behind ServiceProvider's RequestInterface (ServiceProvider keeps no other reference to it). */
    private static Retrofit retrofit() throws Exception {
        Object handler = Proxy.getInvocationHandler(ServiceProvider.getProvider());
        Field outer = handler.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        return (Retrofit) outer.get(handler);
    }

    /** What a request's getCall() sends. */
    private static String body(retrofit2.Call<?> call) throws Exception {
        RequestBody body = call.request().body();
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /** Reads JSON as a reply of the given type is read. */
    private static <T> T read(Class<T> type, String json) throws Exception {
        return retrofit().<T>responseBodyConverter(type, new Annotation[0]).convert(ResponseBody.create(json, null));
    }

    @Test
    public void requestsAndResponsesRoundTripWithTheAppGson() throws Exception {
        GetMissingMileRetroRequest retro = new GetMissingMileRetroRequest();
        retro.setFlightDate(MARCH_5_1430);
        retro.setFlightNumber("TK1");
        String json = body(retro.getCall());
        assertTrue(json, json.contains("\"flightDate\":\"05-03-2026 14:30\""));
        assertEquals(json, body(read(GetMissingMileRetroRequest.class, json).getCall()));

        THYCreditCardInfo card = new THYCreditCardInfo();
        card.setCardNo("4111111111111111");
        card.setExpireDate("12/30");
        THYPaymentInfo payment = new THYPaymentInfo();
        payment.setCreditCardInfo(card);
        GetCancelFlightRequest cancel = new GetCancelFlightRequest();
        cancel.setPaymentInfo(payment);
        json = body(cancel.getCall());
        assertTrue(json, json.contains("\"expireDate\":\"12/30\""));
        assertFalse(json, json.contains("cardNo") || json.contains("4111111111111111"));

        InitResponse init = read(InitResponse.class, "{\"statusCode\":10,\"nowInDate\":\"05-03-2026 14:30\","
                + "\"clientMap\":{\"1\":{\"d\":5,\"h\":2}}}");
        assertEquals(MARCH_5_1430, init.getNowInDate());
        assertEquals(10, init.getStatusCode());
        assertEquals(2, init.getClientMap().get(1).getHourlyLimit());

        init = read(InitResponse.class, "{\"statusCode\":11,\"nowInDate\":\"2026-03-05T14:30:00Z\"}");
        assertNull(init.getNowInDate());
        assertEquals(11, init.getStatusCode());
    }
}
