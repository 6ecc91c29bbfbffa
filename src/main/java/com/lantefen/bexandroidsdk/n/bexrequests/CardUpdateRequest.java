/*
 * Holds the seven values of a card update request, all set by the one constructor and then open to
 * public field access or accessors.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.example.CardUpdateAction;

public class CardUpdateRequest
{
   public String userId;
   public String tckn;
   public String msisdn;
   public String cardLabel;
   /**
    * Named first6 and last4 here, unlike first6Digits and last4Digits in CardsMWInfo, so copying
    * between the two must map names by hand.
    */
   public String first6;
   public String last4;
   /**
    * Taken as given; null is accepted because nothing here checks it.
    */
   public CardUpdateAction updateCode;
   
   /**
    * Six adjacent String parameters are positional; swapping first6 and last4 still compiles, so
    * call sites must follow this exact order.
    */
   public CardUpdateRequest(String userId, String tckn, String msisdn, String cardLabel, String first6, String last4, CardUpdateAction updateCode) {
      this.userId = userId;
      this.tckn = tckn;
      this.msisdn = msisdn;
      this.cardLabel = cardLabel;
      this.first6 = first6;
      this.last4 = last4;
      this.updateCode = updateCode;
   }
   
   public String getUserId()
   {
      return userId;
   }
   public String getTckn()
   {
      return tckn;
   }
   public String getMsisdn()
   {
      return msisdn;
   }
   public String getCardLabel()
   {
      return cardLabel;
   }
   public String getFirst6()
   {
      return first6;
   }
   public String getLast4()
   {
      return last4;
   }
   public CardUpdateAction getUpdateCode()
   {
      return updateCode;
   }

   public void setUserId(String userId)
   {
      this.userId = userId;
   }
   public void setTckn(String tckn)
   {
      this.tckn = tckn;
   }
   public void setMsisdn(String msisdn)
   {
      this.msisdn = msisdn;
   }
   public void setCardLabel(String cardLabel)
   {
      this.cardLabel = cardLabel;
   }
   public void setFirst6(String first6)
   {
      this.first6 = first6;
   }
   public void setLast4(String last4)
   {
      this.last4 = last4;
   }
   public void setUpdateCode(CardUpdateAction updateCode)
   {
      this.updateCode = updateCode;
   }
   
}
