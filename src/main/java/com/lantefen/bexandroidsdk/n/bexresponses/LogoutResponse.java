package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Answer of a logout.
 */
public class LogoutResponse extends BaseResponse {
}
