/*
 * Holds the fields of a payment-proceed request: user and token values, the card's first and last
 * digits, installment, point, campaign, CVV, channel, QR and round-up settings. The constructor
 * sets all seventeen fields and does no validation; afterwards each field can be read or changed
 * directly or through its accessor.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class ProceedPaymentRequest
{
   
   public String userId;

   /**
    * token and csrfToken are separate values, each passed through unchanged.
    */
   public String token;

   public String csrfToken;

   public String first6;

   public String last4;

   /**
    * installmentCount and pointAmount are Strings, not numbers; no parsing happens here.
    */
   public String installmentCount;

   public boolean usePoint;

   public String pointAmount;

   public boolean useCampaign;

   public String campaignCode;

   public String cvv;

   public String channel;

   public boolean qr;

   /**
    * Reached through getRoundUpCounter and setRoundUpCounter, so a bean-property view calls it
    * roundUpCounter while a field view calls it count.
    */
   public int count;

   /**
    * Likewise reached through isRoundUpFlag and setRoundUpFlag, giving property roundUpFlag for
    * field roundup.
    */
   public boolean roundup;

   /**
    * A String independent of the roundup flag; nothing here links the two.
    */
   public String roundupMerchantIndicator;

   public boolean roundUpConfirmation;

   /**
    * Seventeen positional parameters; same-typed neighbours such as first6 and last4, or cvv and
    * channel, swap without a compile error, so callers must follow this exact order.
    */
   public ProceedPaymentRequest(String userId, String token, String csrfToken, String first6, String last4, String installmentCount, boolean usePoint, String pointAmount, boolean useCampaign, String campaignCode, String cvv, String channel, boolean qr, int count, boolean roundup, String roundupMerchantIndicator, boolean roundUpConfirmation) {
     this.userId = userId;
     this.token = token;
     this.csrfToken = csrfToken;
     this.first6 = first6;
     this.last4 = last4;
     this.installmentCount = installmentCount;
     this.usePoint = usePoint;
     this.pointAmount = pointAmount;
     this.useCampaign = useCampaign;
     this.campaignCode = campaignCode;
     this.cvv = cvv;
     this.channel = channel;
     this.qr = qr;
     this.count = count;
     this.roundup = roundup;
     this.roundupMerchantIndicator = roundupMerchantIndicator;
     this.roundUpConfirmation = roundUpConfirmation;
   }

   public String getUserId()
   {
      return userId;
   }

   public String getCampaignCode ()
   {
      return campaignCode;
   }

   public String getChannel ()
   {
      return channel;
   }

   public String getCsrfToken ()
   {
      return csrfToken;
   }

   public String getCvv ()
   {
      return cvv;
   }

   public String getFirst6 ()
   {
      return first6;
   }

   public String getInstallmentCount ()
   {
      return installmentCount;
   }

   public String getLast4 ()
   {
      return last4;
   }

   public String getPointAmount ()
   {
      return pointAmount;
   }

   /**
    * Returns count; the method name, not the field name, carries the round-up meaning.
    */
   public int getRoundUpCounter ()
   {
      return count;
   }

   public String getRoundupMerchantIndicator ()
   {
      return roundupMerchantIndicator;
   }

   public String getToken ()
   {
      return token;
   }

   public boolean isQr ()
   {
      return qr;
   }

   public boolean isRoundUpConfirmation ()
   {
      return roundUpConfirmation;
   }

   public boolean isRoundUpFlag ()
   {
      return roundup;
   }

   public boolean isUseCampaign ()
   {
      return useCampaign;
   }

   public boolean isUsePoint ()
   {
      return usePoint;
   }

   public void setCampaignCode (String campaignCode)
   {
      this.campaignCode = campaignCode;
   }

   public void setChannel (String channel)
   {
      this.channel = channel;
   }

   public void setCsrfToken (String csrfToken)
   {
      this.csrfToken = csrfToken;
   }

   public void setCvv (String cvv)
   {
      this.cvv = cvv;
   }
   
   public void setUserId (String userId)
   {
      this.userId = userId;
   }

   public void setFirst6 (String first6)
   {
      this.first6 = first6;
   }

   public void setInstallmentCount (String installmentCount)
   {
      this.installmentCount = installmentCount;
   }

   public void setLast4 (String last4)
   {
      this.last4 = last4;
   }

   public void setPointAmount (String pointAmount)
   {
      this.pointAmount = pointAmount;
   }

   public void setQr (boolean qr)
   {
      this.qr = qr;
   }

   public void setRoundUpConfirmation (boolean roundUpConfirmation)
   {
      this.roundUpConfirmation = roundUpConfirmation;
   }

   /**
    * Writes count, the same field the constructor's count argument fills.
    */
   public void setRoundUpCounter (int count)
   {
      this.count = count;
   }

   public void setRoundUpFlag (boolean roundup)
   {
      this.roundup = roundup;
   }

   public void setRoundupMerchantIndicator (String roundupMerchantIndicator)
   {
      this.roundupMerchantIndicator = roundupMerchantIndicator;
   }

   public void setToken (String token)
   {
      this.token = token;
   }

   public void setUseCampaign (boolean useCampaign)
   {
      this.useCampaign = useCampaign;
   }

   public void setUsePoint (boolean usePoint)
   {
      this.usePoint = usePoint;
   }
   
}
