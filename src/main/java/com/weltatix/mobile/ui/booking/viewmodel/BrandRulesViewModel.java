/*
 * Holds an int icon value and a rule string, both set once in the constructor, public as fields
 * and also exposed through getters.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

public class BrandRulesViewModel{
    public int icon;
    public String rule;
    
    public BrandRulesViewModel(int icon, String rule) {
        this.icon = icon;
        this.rule = rule;
    }
    
    public int getIcon() {
        return icon;
    }
    
    public String getRule() {
        return rule;
    }
}
