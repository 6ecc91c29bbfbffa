/*
 * Supplies the CYFMonitor sensor string for request headers, polling until it differs from the
 * placeholder value. getSensorData holds a shared lock and refreshes the cached value each round
 * through updateSensorData, which also wakes other callers waiting on the same lock.
 */
package com.weltatix.mobile.network;

import com.akamai.botman.CYFMonitor;
import com.weltatix.mobile.util.logger.L;

public class CYFMonitorExt {
    private static final Object lock = new Object();
    private static String sensorData = "default-mobile";
    public static String KSD_DEFAULT_MOBILE = "default-mobile";
    public static int KSD_TIMEOUT = 60;
    public static long KSD_SAMPLING_TIME = 500;

    public static String getSensorData(){
        int count = 0;
        String data = KSD_DEFAULT_MOBILE;

        synchronized(lock) {
            // Data starts as the placeholder, so the loop runs at least once. It ends on a
            // non-null, non-placeholder value, after KSD_TIMEOUT rounds, or on interrupt. At 60
            // rounds of up to 500 ms, a caller can block about 30 seconds and then gets whatever
            // the last read held.
            while(data == null || data.equals(KSD_DEFAULT_MOBILE) ) {
                try {
                    // Check for process to completed by other thread until timeout reached
                    lock.wait(KSD_SAMPLING_TIME);

                    updateSensorData();
                    data = sensorData;
                    count++;

                    // Give up once the number of sampling rounds reaches the timeout
                    if (count >= KSD_TIMEOUT)
                        break;
                } catch (IllegalArgumentException e) {
                    L.e(e);
                } catch (InterruptedException e) {
                    L.e(e);
                    // Restores the interrupt flag that wait cleared, so code further up still sees
                    // the interruption.
                    Thread.currentThread().interrupt();
                    break;
                } catch(IllegalMonitorStateException e){
                    L.e(e);
                }
            }
        }

        return data;
    }

    public static synchronized void updateSensorData(){
        sensorData = CYFMonitor.getSensorData();
        // Notify other thread that work is completed.
        lock.notifyAll();
    }

}
