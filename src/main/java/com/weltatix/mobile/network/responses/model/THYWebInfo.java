package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * One entry of the web URL list: a service name and the address it stands for.
 */
public class THYWebInfo implements Serializable
{
    private String name;
    private String url;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
