/*
 * Plain holder for one data group: its name, raw bytes and Base64 text, also exposed through
 * getters.
 */
package com.aldarex.arknfc.structs;

public class DatagroupBase {

    public byte[] Bytes;
    public String Base64;
    public String DataGroupName;


    public byte[] getBytes()
    {
        return this.Bytes;
    }
    public String getBase64() { return this.Base64;
    }
    public String getDataGroupName(){return this.DataGroupName;}
}
