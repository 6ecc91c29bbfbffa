package com.weltatix.mobile.util.enums

/**
 * Seven kinds; getIRRTypes builds a new set of five, omitting IRROPS_PURGE_OR_NOITIN and DIVERT.
 */
enum class IRRType {
    OHAL,SCHEDULE,IRROPS,IRROPS_SC, IRROPS_PURGE_OR_NOITIN,DELAY,DIVERT;

    companion object {
        fun getIRRTypes(): Set<IRRType> {
            return setOf(IRROPS,IRROPS_SC,SCHEDULE,OHAL,DELAY)
        }
    }
}
