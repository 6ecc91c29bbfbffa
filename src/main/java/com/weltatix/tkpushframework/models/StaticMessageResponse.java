package com.weltatix.tkpushframework.models;

/**
 * Body of api/static-messages; handed to StaticMessageListener as received.
 */
public class StaticMessageResponse {
}
