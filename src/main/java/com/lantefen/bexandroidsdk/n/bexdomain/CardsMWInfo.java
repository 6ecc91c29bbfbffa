/*
 * Serializable value object describing one card: identifiers, masked digits, owner data, balance
 * and feature flags. Every field is public and also has a plain getter and setter, so direct field
 * access and the accessors read and write the same value with no checks or conversion.
 */
package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field stops older serialized instances from loading.
 */
public class CardsMWInfo implements Serializable
{
   public String cardType;

   public String cardId;

   /**
    * first6Digits and last4Digits are Strings, so leading zeros survive; nothing here checks their
    * length.
    */
   public String first6Digits;

   public String last4Digits;

   public String brandType;

   public String cardholderName;

   public String cardLabel;

   public String bankId;

   /**
    * tckn and msisdn are stored exactly as given, with no formatting or validation.
    */
   public String tckn;

   public String msisdn;

   /**
    * Unset booleans default to false and unset Strings to null, so a partly filled object reads as
    * not blocked, not main card and without any support flags.
    */
   public boolean blocked;

   public boolean mainCard;

   public boolean atmSupported;

   public boolean tcCitizen;

   public String cardVisual;

   public String currency;

   /**
    * balance is kept as text; nothing in this class parses it into a number.
    */
   public String balance;

   public boolean pncSupport;

   public boolean roundupFlag;

   /**
    * Its getter isRoundUpIsSuitableForUserSelectedCharity gives, under JavaBeans naming, a
    * property name that matches this field.
    */
   public boolean roundUpIsSuitableForUserSelectedCharity;

   public String getBalance ()
   {
      return balance;
   }

   public String getBankId ()
   {
      return bankId;
   }

   public String getBrandType ()
   {
      return brandType;
   }

   public String getCardId ()
   {
      return cardId;
   }

   public String getCardLabel ()
   {
      return cardLabel;
   }

   public String getCardType ()
   {
      return cardType;
   }

   public String getCardVisual ()
   {
      return cardVisual;
   }

   public String getCardholderName ()
   {
      return cardholderName;
   }

   public String getCurrency ()
   {
      return currency;
   }

   public String getFirst6Digits ()
   {
      return first6Digits;
   }

   public String getLast4Digits ()
   {
      return last4Digits;
   }

   public String getMsisdn ()
   {
      return msisdn;
   }

   public String getTckn ()
   {
      return tckn;
   }

   public boolean isAtmSupported ()
   {
      return atmSupported;
   }

   public boolean isBlocked ()
   {
      return blocked;
   }

   public boolean isMainCard ()
   {
      return mainCard;
   }

   /**
    * Under JavaBeans rules isPncSupport maps to property pncSupport, matching the field; renaming
    * either side splits them apart.
    */
   public boolean isPncSupport ()
   {
      return pncSupport;
   }

   public boolean isRoundUpIsSuitableForUserSelectedCharity ()
   {
      return roundUpIsSuitableForUserSelectedCharity;
   }

   public boolean isRoundupFlag ()
   {
      return roundupFlag;
   }

   public boolean isTcCitizen ()
   {
      return tcCitizen;
   }

   public void setAtmSupported (boolean atmSupported)
   {
      this.atmSupported = atmSupported;
   }

   public void setBalance (String balance)
   {
      this.balance = balance;
   }

   public void setBankId (String bankId)
   {
      this.bankId = bankId;
   }

   public void setBlocked (boolean blocked)
   {
      this.blocked = blocked;
   }

   public void setBrandType (String brandType)
   {
      this.brandType = brandType;
   }

   public void setCardId (String cardId)
   {
      this.cardId = cardId;
   }

   public void setCardLabel (String cardLabel)
   {
      this.cardLabel = cardLabel;
   }

   public void setCardType (String cardType)
   {
      this.cardType = cardType;
   }

   public void setCardVisual (String cardVisual)
   {
      this.cardVisual = cardVisual;
   }

   public void setCardholderName (String cardholderName)
   {
      this.cardholderName = cardholderName;
   }

   public void setCurrency (String currency)
   {
      this.currency = currency;
   }

   public void setFirst6Digits (String first6Digits)
   {
      this.first6Digits = first6Digits;
   }

   public void setLast4Digits (String last4Digits)
   {
      this.last4Digits = last4Digits;
   }

   public void setMainCard (boolean mainCard)
   {
      this.mainCard = mainCard;
   }

   public void setMsisdn (String msisdn)
   {
      this.msisdn = msisdn;
   }

   public void setPncSupport (boolean pncSupport)
   {
      this.pncSupport = pncSupport;
   }

   public void setRoundUpIsSuitableForUserSelectedCharity (boolean roundUpIsSuitableForUserSelectedCharity)
   {
      this.roundUpIsSuitableForUserSelectedCharity = roundUpIsSuitableForUserSelectedCharity;
   }

   public void setRoundupFlag (boolean roundupFlag)
   {
      this.roundupFlag = roundupFlag;
   }

   public void setTcCitizen (boolean tcCitizen)
   {
      this.tcCitizen = tcCitizen;
   }

   public void setTckn (String tckn)
   {
      this.tckn = tckn;
   }

}
