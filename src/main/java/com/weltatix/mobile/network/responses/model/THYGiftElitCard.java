/*
 * Holds a single name field from the response.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYGiftElitCard implements Serializable
{
    private String name;

    public String getName()
    {
        return name;
    }
}
