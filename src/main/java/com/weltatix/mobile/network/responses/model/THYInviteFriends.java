package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Empty Class.
 */
public class THYInviteFriends implements Serializable
{

}
