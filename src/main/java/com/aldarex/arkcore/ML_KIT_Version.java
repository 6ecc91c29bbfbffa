package com.aldarex.arkcore;

/**
 * Which on-device recognition the readers use: Google ML Kit, Huawei ML Kit, or none available.
 */
public enum ML_KIT_Version
    {
    Google,
    HUAWEI,
    None
    }
