/*
 * Pairs a card-present flag with the Tckn string; the only constructor always overwrites the false
 * initializer.
 */
package com.aldarex.arktcnc.frontside.analyzer.structs;

public class IsIdCardPresent_Result {
  public Boolean IsCardPresent = false;
  public String Tckn;

  public IsIdCardPresent_Result(boolean IsCardPresent, String Tckn) {
    this.IsCardPresent = IsCardPresent;
    this.Tckn = Tckn;
  }
}
