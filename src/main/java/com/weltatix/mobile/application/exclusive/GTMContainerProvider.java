/*
 * Returns a fixed container id and the raw resource that holds that container's bundled file.
 */
package com.weltatix.mobile.application.exclusive;

import com.weltatix.mobile.R;

public class GTMContainerProvider {
    public static String getContainerId(){
         return "GTM-XXXXXXX";
    }
    public static int getContainerRawId(){
        return R.raw.gtm_wl7fpmp;
    }
}
