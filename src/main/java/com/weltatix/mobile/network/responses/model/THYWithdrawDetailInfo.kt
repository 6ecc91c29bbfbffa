package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * One withdrawal made from the wallet. Only its presence in the result is read.
 */
class THYWithdrawDetailInfo : Serializable
