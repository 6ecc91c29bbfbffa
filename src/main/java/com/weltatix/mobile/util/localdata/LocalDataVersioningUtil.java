/*
 * Keeps a version string for each category of local data, stored as JSON in Preferences, and
 * applies version updates. An update first removes every Preferences key whose data type is in the
 * update. It then merges the new versions into the stored map and rewrites it, and finally returns
 * the types that must be reloaded. Reading the versions falls back to a default map when nothing
 * is stored yet.
 */
package com.weltatix.mobile.util.localdata;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Preferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LocalDataVersioningUtil {
    /**
     * Version given to every type except NONE when no versions are stored.
     */
    private static final String DEFAULT_VERSION = "1.0.0";

    private LocalDataVersioningUtil() {
    }

    /**
     * Every type present in the map is cleared, even if its version matches the stored one. For
     * example, {LABEL:"2.0"} removes all LABEL keys, stores LABEL as "2.0" and returns {LABEL}. A
     * null or empty map changes nothing and returns an immutable empty set.
     */
    public static Set<LocalDataType> updateVersionsAndGetRefreshingDataTypes(HashMap<LocalDataType, String> versionsByDataType) {
        if (CollectionUtil.isNullOrEmpty(versionsByDataType)) {
            return Collections.emptySet();
        } else {
            // 删除null的key
            versionsByDataType.remove(null);

            // 删除获得当前版本中的本地数据
            clearOlderData(getKeysByDataTypes(versionsByDataType.keySet()));
            // 更新本地版本
            updateCurrentVersions(versionsByDataType);

            // Only LABEL can be returned; other updated types are cleared but never reported.
            return getDataTypesRequiresRefresh(versionsByDataType);
        }
    }

    private static void updateCurrentVersions(HashMap<LocalDataType, String> newVersions) {
        // When nothing is stored, this starts from the defaults, so the first update writes a full
        // map with "1.0.0" for every type it does not name.
        HashMap<LocalDataType, String> currentVersions = getLocalDataVersions();
        currentVersions.putAll(newVersions);
        String versionJson = THYApp.getInstance().getGson().toJson(currentVersions);
        Preferences.setString(Preferences.Keys.LOCAL_DATA_VERSION, versionJson);
    }

    public static HashMap<LocalDataType, String> getLocalDataVersions() {
        String versionsJson = Preferences.getString(Preferences.Keys.LOCAL_DATA_VERSION);
        if (TextUtils.isEmpty(versionsJson)) {
            return createDefaultVersionMap();
        }
        // The generic Type from getType lets Gson rebuild the keys as LocalDataType values instead
        // of plain strings.
        HashMap<LocalDataType, String> versions = THYApp.getInstance().getGson().fromJson(versionsJson, getType());
        return versions;
    }

    private static HashMap<LocalDataType, String> createDefaultVersionMap() {
        HashMap<LocalDataType, String> versions = new HashMap<>();
        for (LocalDataType localDataType : LocalDataType.values()) {
            if (localDataType != LocalDataType.NONE) {
                versions.put(localDataType, DEFAULT_VERSION);
            }
        }
        return versions;
    }

    private static void clearOlderData(List<Preferences.Keys> dataListToUpdate) {
        for (Preferences.Keys key : dataListToUpdate) {
            // Keys tagged NONE survive even when NONE is in the update.
            if (key.getDataType() == LocalDataType.NONE) {
                continue;
            }
            Preferences.remove(key.getKey());
        }
    }

    /**
     * Scans every Preferences key, so a type that owns several keys has all of them selected.
     */
    private static List<Preferences.Keys> getKeysByDataTypes(Set<LocalDataType> dataTypesToUpdate) {
        ArrayList<Preferences.Keys> keys = new ArrayList<>();
        for (Preferences.Keys key : Preferences.Keys.values()) {
            if (dataTypesToUpdate.contains(key.getDataType())) {
                keys.add(key);
            }
        }
        return keys;
    }

    private static Set<LocalDataType> getDataTypesRequiresRefresh(HashMap<LocalDataType, String> versionsByDataType) {
        Set<LocalDataType> dataTypes = new HashSet<>();

        if (versionsByDataType.containsKey(LocalDataType.LABEL)) {
            dataTypes.add(LocalDataType.LABEL);
        }

        return dataTypes;
    }

    private static Type getType() {
        TypeToken<HashMap<LocalDataType, String>> typeToken = new TypeToken<HashMap<LocalDataType, String>>() {
        };
        return typeToken.getType();
    }
}
