/*
 * Gson binds "resultInfo" by field name to a THYInviteFriends, which is null when absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYInviteFriends;

public class GetInviteFriendsResponse extends BaseResponse
{
    private THYInviteFriends resultInfo;

    public THYInviteFriends getResultInfo()
    {
        return resultInfo;
    }
}
