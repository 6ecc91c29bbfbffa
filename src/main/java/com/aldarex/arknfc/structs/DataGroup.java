/*
 * Collects data groups in insertion order, storing each as a name, the raw bytes and a single-line
 * Base64 copy. The list is created on the first add, so getDatagroupList returns null until then.
 */
package com.aldarex.arknfc.structs;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class DataGroup {

    private List<DatagroupBase> datagroupList;
    public List<DatagroupBase> getDatagroupList()
    {
        return this.datagroupList;
    }

    public void addToDataGroupList(String dataGroupName, byte[] bytes)
    {
        if(datagroupList == null)
            datagroupList = new ArrayList<>();

        DatagroupBase datagroupBase = new DatagroupBase();
        datagroupBase.DataGroupName = dataGroupName;
        datagroupBase.Bytes = bytes;
        datagroupBase.Base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        datagroupList.add(datagroupBase);
    }
}
