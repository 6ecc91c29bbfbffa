package com.weltatix.mobile.network.responses.model;

/**
 * A special assistance or wheelchair option: a code and a name.
 */
public class THYAssistanceItem extends THYKeyValue {

    public THYAssistanceItem() {
        super();
    }
}
