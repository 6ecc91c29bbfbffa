/*
 * Holds one process-wide Otto Bus in a static field and wraps post, register and unregister. init
 * must run before any of these calls; otherwise checkInit throws NullPointerException.
 */
package com.weltatix.mobile.application;

import com.squareup.otto.Bus;
import com.weltatix.mobile.util.logger.L;

public class BusProvider
{

    private BusProvider()
    {
    }

    private static void checkInit()
    {
        if (sBus == null)
            throw new NullPointerException("You must call init() method before you can access bus");
    }

    public static void init()
    {
        // Calling init again replaces the bus and drops every subscriber registered on the old
        // one.
        sBus = new Bus();
    }

    public static void post(Object event)
    {
        checkInit();
        // A null event is dropped.
        if (event != null)
            sBus.post(event);
    }

    public static void register(Object subscriber)
    {
        checkInit();

        // Failures from Otto are caught and not rethrown.
        try
        {
            sBus.register(subscriber);
        }
        catch (Exception e)
        {
            L.e(e);
        }
    }

    public static void unregister(Object unsubscriber)
    {
        checkInit();
        try
        {
            sBus.unregister(unsubscriber);
        }
        catch (Exception e)
        {
            L.e(e);
        }
    }

    private static Bus sBus = null;
}
