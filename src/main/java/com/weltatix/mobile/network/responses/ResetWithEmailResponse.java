package com.weltatix.mobile.network.responses;

/**
 * Class that represents response object of forgotten TK member's password change action via email.
 */
public class ResetWithEmailResponse extends BaseResponse {
    
}
