/*
 * Groups numeric weather condition ids into icon categories, each holding its id list and a
 * drawable resource. Callers turn a raw id into a category through fromId, then show that
 * category's icon. Ids absent from every list have no category.
 */
package com.weltatix.companion.model

import androidx.annotation.DrawableRes
import com.weltatix.companion.R

/**
 * ids lists the raw condition ids this category covers; icon is the drawable shown for them.
 */
enum class WeatherConditionCode(
    val ids: List<Int>,
    @DrawableRes val icon: Int,
) {
    SUNNY(
        listOf(1001, 1002, 1004),
        R.drawable.ic_weather_sunny,
    ),
    SLIGHTLY_CLOUDY(
        listOf(1003, 1005, 1006, 1007, 3003, 3004, 3007, 3008, 3012, 3013, 3014, 3015, 4005),
        R.drawable.ic_weather_slightly_cloudy,
    ),
    CLOUDY(
        listOf(3005, 3006, 3009, 3010, 3011, 3016),
        R.drawable.ic_weather_cloudy,
    ),
    FOGGY(
        listOf(4001, 4002, 4003, 4004, 5001, 5002, 6001),
        R.drawable.ic_weather_foggy,
    ),
    DRIZZLE(
        listOf(7001, 7002, 7004, 7005, 7010, 7012, 7013, 7015, 7016, 8006),
        R.drawable.ic_weather_drizzle,
    ),
    SHOWER(
        listOf(7003, 7006, 7008, 7011, 7014, 8001),
        R.drawable.ic_weather_shower,
    ),
    HEAVY_RAIN(
        listOf(7007, 8002, 8003, 8004, 8005, 8007, 8008, 8009, 8010, 8011, 8012, 9001, 11004),
        R.drawable.ic_weather_rain,
    ),
    THUNDERSTORM(
        listOf(10002, 10003, 10004, 10005, 10009, 10010, 10012),
        R.drawable.ic_weather_thunderstorm,
    ),
    SEVERE_THUNDERSTORM(
        listOf(10001, 10006, 10007, 10008, 10011, 15001, 16001),
        R.drawable.ic_weather_severe_thunderstorm,
    ),
    SNOW(
        listOf(
            7009,
            11001,
            11002,
            11003,
            11005,
            11006,
            11007,
            11008,
            12001,
            12002,
            12003,
            12005,
            12007,
            12009,
            12010,
            12011,
            12013,
            12014,
            12015,
            12017,
            12018,
            12019,
            13001,
            13002,
            13003,
            13004,
            14001,
            17001,
            18001
        ),
        R.drawable.ic_weather_snow,
    ),
    LIGHT_SNOW(
        listOf(12004, 12006, 12008, 12012, 12016),
        R.drawable.ic_weather_light_snow
    );

    companion object {
        fun fromId(id: Int): WeatherConditionCode? {
            // Scans entries in declaration order and returns the first whose list contains id, so
            // if an id appeared in two lists the earlier category would win; an unknown id such as
            // 0 gives null. Each call walks the lists linearly.
            return entries.firstOrNull { id in it.ids }
        }
    }
}
