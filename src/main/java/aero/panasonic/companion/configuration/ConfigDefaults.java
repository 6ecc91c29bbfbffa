/*
 * Builds, once when the class is initialized, a set of constant default values: advertising zone
 * names, page sizes, one font family, image size tables, weather image mappings, an app info
 * setup, a navigation menu definition and supported language and currency sets. Everything sits in
 * public static final fields filled by static blocks, which the JVM runs together with field
 * initializers strictly in textual order. That order matters: the size maps are created at the top
 * and filled before DEFAULT_IMAGE_MAP_PROVIDER is built from them. The collections are ordinary
 * mutable HashMap, HashSet and ArrayList instances, and every reader shares the same instances.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.media.ImageMapProvider;
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration;
import aero.panasonic.companion.view.appinfo.LanguageItem;
import aero.panasonic.companion.view.appinfo.VersionNumberInfoItem;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.typeface.TypefaceDefinition;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;

import io.mercury.android.typefaced.TypefaceFamily;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Contains all default values for module configuration.
 */
public class ConfigDefaults {
    // TV sizes share the same maps as the audio sizes
    public static final Map<String, int[]> VIDEO_POSTER_SIZES = new HashMap<>(),
            VIDEO_SYNOPSIS_SIZES = new HashMap<>(),
            AUDIO_POSTER_SIZES = new HashMap<>(), AUDIO_SYNOPSIS_SIZES = new HashMap<>(),
            TV_POSTER_SIZES = AUDIO_POSTER_SIZES, TV_SYNOPSIS_SIZES = AUDIO_SYNOPSIS_SIZES,
            CATEGORY_POSTER_SIZES = new HashMap<>();

    static {

        // The local map is filled first and the final field is assigned only afterwards, so the
        // field is never seen half-filled. Java lets this block assign DEFAULT_ZONE_NAME_MAP by
        // simple name before its declaration further down, but reading it here by simple name
        // would be an illegal forward reference and would not compile.
        HashMap<MappedZoneNameNameProvider.Zone, String> map = new HashMap<>();

        // Sixteen zones get a name. A Zone left out of this list makes get return null, and
        // putting the same Zone twice would silently keep only the later string.
        map.put(MappedZoneNameNameProvider.Zone.HOME, "b_app_home");
        map.put(MappedZoneNameNameProvider.Zone.HOME_TILE, "b_app_home_tile");
        map.put(MappedZoneNameNameProvider.Zone.FAVORITES, "b_app_favorites");
        map.put(MappedZoneNameNameProvider.Zone.SETTINGS, "b_app_settings");
        map.put(MappedZoneNameNameProvider.Zone.MAPS, "b_app_maps");
        // NEWS and ARTICLE use the b_news prefix, while every other zone here uses b_app_; the
        // strings are used exactly as written.
        map.put(MappedZoneNameNameProvider.Zone.NEWS, "b_news");
        map.put(MappedZoneNameNameProvider.Zone.ARTICLE, "b_news_article");
        map.put(MappedZoneNameNameProvider.Zone.PARENTAL_CONTROLS, "b_app_parentalcontrol");
        map.put(MappedZoneNameNameProvider.Zone.AUDIO_PLAYLIST, "b_app_playlist");
        map.put(MappedZoneNameNameProvider.Zone.MOVIES, "b_app_movies_listing");
        map.put(MappedZoneNameNameProvider.Zone.AUDIO_BOOKS, "b_app_audiobooks");
        map.put(MappedZoneNameNameProvider.Zone.MUSIC, "b_app_music");
        map.put(MappedZoneNameNameProvider.Zone.TV, "b_app_tv");
        map.put(MappedZoneNameNameProvider.Zone.GAMES, "b_app_games");
        map.put(MappedZoneNameNameProvider.Zone.PRIVACY, "b_app_privacy");
        map.put(MappedZoneNameNameProvider.Zone.TERMS_OF_SERVICE, "b_app_terms");
        DEFAULT_ZONE_NAME_MAP = map;
    }

    /**
     * These are boxed Integer values, so they are unboxed wherever an int is needed; a null would
     * never come from here because both are assigned literals.
     */
    public static final Integer DEFAULT_MOBILE_PAGE_SIZE = 45;
    public static final Integer DEFAULT_TABLE_PAGE_SIZE = 72;

    /**
     * This is a blank final, so exactly one static block must assign it. Assigning it twice or
     * leaving it unassigned is a compile error, and the same rule holds for the other blank finals
     * below.
     */
    public static final Map<MappedZoneNameNameProvider.Zone, String> DEFAULT_ZONE_NAME_MAP;

    /**
     * Filled by the next block with a single family.
     */
    public static final Set<TypefaceFamilyDefinition> DEFAULT_TYPEFACE_FAMILY_DEFINITIONS;

    static {

        // Twelve definitions are added, one per TypefaceFamily style constant. Each file name is
        // paired with the style it is registered under. Because this is a HashSet, iteration order
        // is not insertion order, and whether two definitions count as duplicates depends on
        // TypefaceDefinition's equals and hashCode.
        final Set<TypefaceDefinition> typefaces = new HashSet<>();
        typefaces.add(new TypefaceDefinition("Roboto-Regular.ttf", TypefaceFamily.STYLE_REGULAR));
        typefaces.add(new TypefaceDefinition("Roboto-Bold.ttf", TypefaceFamily.STYLE_BOLD));
        typefaces.add(new TypefaceDefinition("Roboto-BoldItalic.ttf",
                TypefaceFamily.STYLE_BOLD_ITALIC));
        typefaces.add(new TypefaceDefinition("Roboto-Italic.ttf", TypefaceFamily.STYLE_ITALIC));
        typefaces.add(new TypefaceDefinition("Roboto-Light.ttf", TypefaceFamily.STYLE_LIGHT));
        typefaces.add(new TypefaceDefinition("Roboto-LightItalic.ttf",
                TypefaceFamily.STYLE_LIGHT_ITALIC));
        typefaces.add(new TypefaceDefinition("Roboto-Black.ttf", TypefaceFamily.STYLE_BLACK));
        typefaces.add(new TypefaceDefinition("Roboto-BlackItalic.ttf",
                TypefaceFamily.STYLE_BLACK_ITALIC));
        typefaces.add(new TypefaceDefinition("Roboto-Medium.ttf", TypefaceFamily.STYLE_MEDIUM));
        typefaces.add(new TypefaceDefinition("Roboto-MediumItalic.ttf",
                TypefaceFamily.STYLE_MEDIUM_ITALIC));
        typefaces.add(new TypefaceDefinition("Roboto-Thin.ttf", TypefaceFamily.STYLE_THIN));
        typefaces.add(new TypefaceDefinition("Roboto-ThinItalic.ttf",
                TypefaceFamily.STYLE_THIN_ITALIC));
        // The family name is the lower-case string roboto, while the file names above are
        // capitalized; the two are separate strings and are not derived from one another.
        final TypefaceFamilyDefinition defaultTypeface =
                new TypefaceFamilyDefinition("roboto", typefaces);

        final Set<TypefaceFamilyDefinition> families = new HashSet<>();
        families.add(defaultTypeface);

        // A one-element set. Adding another TypefaceFamilyDefinition here would offer a second
        // family alongside this one.
        DEFAULT_TYPEFACE_FAMILY_DEFINITIONS = families;
    }

    public static final List<LanguageItem> SUPPORTED_LANGUAGE = new ArrayList<>();

    /**
     * Assigned in the last static block with a single entry.
     */
    public static final Set<String> SUPPORTED_LANGUAGE_CODES;

    /**
     * Assigned in the last static block as an empty set.
     */
    public static final Set<String> SUPPORTED_CURRENCIES;

    /**
     * Assigned only after every size map below has been filled, because its static block comes
     * after theirs in the file.
     */
    public static final ImageMapProvider DEFAULT_IMAGE_MAP_PROVIDER;

    static {
        // Keys are size_N strings and values are two-element int arrays. For size_3 to size_18 the
        // second value is about 1.5 times the first: for example 200 gives 300, and 367 gives
        // 550.5, which is stored as 550. This map has no size_19 or size_28 key, so get returns
        // null for them.
        VIDEO_POSTER_SIZES.put("size_3", new int[] {616, 924});
        VIDEO_POSTER_SIZES.put("size_4", new int[] {600, 900});
        VIDEO_POSTER_SIZES.put("size_5", new int[] {550, 825});
        VIDEO_POSTER_SIZES.put("size_6", new int[] {416, 624});
        VIDEO_POSTER_SIZES.put("size_7", new int[] {367, 550});
        VIDEO_POSTER_SIZES.put("size_8", new int[] {312, 468});
        VIDEO_POSTER_SIZES.put("size_9", new int[] {290, 435});
        VIDEO_POSTER_SIZES.put("size_10", new int[] {258, 387});
        VIDEO_POSTER_SIZES.put("size_11", new int[] {232, 348});
        VIDEO_POSTER_SIZES.put("size_12", new int[] {200, 300});
        VIDEO_POSTER_SIZES.put("size_13", new int[] {160, 240});
        VIDEO_POSTER_SIZES.put("size_14", new int[] {144, 216});
        VIDEO_POSTER_SIZES.put("size_15", new int[] {120, 180});
        VIDEO_POSTER_SIZES.put("size_16", new int[] {96, 144});
        VIDEO_POSTER_SIZES.put("size_17", new int[] {72, 108});
        VIDEO_POSTER_SIZES.put("size_18", new int[] {48, 72});
        // From size_20 the proportions change. 828 and 552 keep a 1.5 ratio but with the larger
        // value first. size_22 to size_27 are exactly 2 to 1, for example 1920 and 960. size_21,
        // 1024 and 341, is close to 3 to 1.
        VIDEO_POSTER_SIZES.put("size_20", new int[] {828, 552});
        VIDEO_POSTER_SIZES.put("size_21", new int[] {1024, 341});
        VIDEO_POSTER_SIZES.put("size_22", new int[] {1920, 960});
        VIDEO_POSTER_SIZES.put("size_23", new int[] {1600, 800});
        VIDEO_POSTER_SIZES.put("size_24", new int[] {1280, 640});
        VIDEO_POSTER_SIZES.put("size_25", new int[] {900, 450});
        VIDEO_POSTER_SIZES.put("size_26", new int[] {768, 384});
        VIDEO_POSTER_SIZES.put("size_27", new int[] {480, 240});
        // size_30 to size_33 are close to 4 to 3: 660 times 0.75 is 495, and 345 times 0.75 is
        // 258.75, stored as 259. size_34, 220 and 218, is nearly square.
        VIDEO_POSTER_SIZES.put("size_30", new int[] {660, 495});
        VIDEO_POSTER_SIZES.put("size_31", new int[] {576, 432});
        VIDEO_POSTER_SIZES.put("size_32", new int[] {345, 259});
        VIDEO_POSTER_SIZES.put("size_33", new int[] {300, 225});
        VIDEO_POSTER_SIZES.put("size_34", new int[] {220, 218});

    }

    static {
        // Same key scheme as the poster map, with roughly the same 1.5 proportion up to size_18.
        // For example 870 gives 1305, and 134 with 200 is not exact. The value at a key is not
        // always larger than the poster value at that key: size_8 is 308 here but 312 in the
        // poster map.
        VIDEO_SYNOPSIS_SIZES.put("size_3", new int[] {870, 1305});
        VIDEO_SYNOPSIS_SIZES.put("size_4", new int[] {624, 936});
        VIDEO_SYNOPSIS_SIZES.put("size_5", new int[] {580, 870});
        VIDEO_SYNOPSIS_SIZES.put("size_6", new int[] {435, 652});
        VIDEO_SYNOPSIS_SIZES.put("size_7", new int[] {400, 600});
        VIDEO_SYNOPSIS_SIZES.put("size_8", new int[] {308, 462});
        VIDEO_SYNOPSIS_SIZES.put("size_9", new int[] {300, 450});
        VIDEO_SYNOPSIS_SIZES.put("size_10", new int[] {268, 402});
        VIDEO_SYNOPSIS_SIZES.put("size_11", new int[] {240, 360});
        VIDEO_SYNOPSIS_SIZES.put("size_12", new int[] {208, 312});
        VIDEO_SYNOPSIS_SIZES.put("size_13", new int[] {172, 258});
        VIDEO_SYNOPSIS_SIZES.put("size_14", new int[] {155, 232});
        VIDEO_SYNOPSIS_SIZES.put("size_15", new int[] {134, 200});
        VIDEO_SYNOPSIS_SIZES.put("size_16", new int[] {104, 156});
        VIDEO_SYNOPSIS_SIZES.put("size_17", new int[] {80, 120});
        VIDEO_SYNOPSIS_SIZES.put("size_18", new int[] {66, 100});
        VIDEO_SYNOPSIS_SIZES.put("size_20", new int[] {1242, 828});
        VIDEO_SYNOPSIS_SIZES.put("size_21", new int[] {2048, 682});
        VIDEO_SYNOPSIS_SIZES.put("size_22", new int[] {2560, 1280});
        VIDEO_SYNOPSIS_SIZES.put("size_23", new int[] {1800, 900});
        VIDEO_SYNOPSIS_SIZES.put("size_24", new int[] {1536, 768});
        VIDEO_SYNOPSIS_SIZES.put("size_25", new int[] {1200, 600});
        VIDEO_SYNOPSIS_SIZES.put("size_26", new int[] {800, 400});
        VIDEO_SYNOPSIS_SIZES.put("size_27", new int[] {600, 300});
        // size_28 exists only in this map and in TV_SYNOPSIS_SIZES, not in the poster maps, so
        // looking up size_28 in a poster map returns null.
        VIDEO_SYNOPSIS_SIZES.put("size_28", new int[] {320, 160});
        // size_30 to size_35 are close to 4 to 3: 870 times 0.75 is 652.5, stored as 653, and 148
        // times 0.75 is 111. size_35 is a key found only in this map.
        VIDEO_SYNOPSIS_SIZES.put("size_30", new int[] {870, 653});
        VIDEO_SYNOPSIS_SIZES.put("size_31", new int[] {600, 450});
        VIDEO_SYNOPSIS_SIZES.put("size_32", new int[] {435, 326});
        VIDEO_SYNOPSIS_SIZES.put("size_33", new int[] {330, 248});
        VIDEO_SYNOPSIS_SIZES.put("size_34", new int[] {290, 218});
        VIDEO_SYNOPSIS_SIZES.put("size_35", new int[] {148, 111});
    }

    static {
        // TV_POSTER_SIZES is the same object as AUDIO_POSTER_SIZES, so these puts fill the audio
        // map too, and any later put under either name is seen through both. Up to size_19 both
        // values are equal. size_20 to size_27 repeat the video poster entries for the same keys
        // exactly.
        TV_POSTER_SIZES.put("size_3", new int[] {670, 670});
        TV_POSTER_SIZES.put("size_4", new int[] {600, 600});
        TV_POSTER_SIZES.put("size_5", new int[] {548, 548});
        TV_POSTER_SIZES.put("size_6", new int[] {416, 416});
        TV_POSTER_SIZES.put("size_7", new int[] {365, 365});
        TV_POSTER_SIZES.put("size_8", new int[] {312, 312});
        TV_POSTER_SIZES.put("size_9", new int[] {290, 290});
        TV_POSTER_SIZES.put("size_10", new int[] {268, 268});
        TV_POSTER_SIZES.put("size_11", new int[] {240, 240});
        TV_POSTER_SIZES.put("size_12", new int[] {208, 208});
        TV_POSTER_SIZES.put("size_13", new int[] {172, 172});
        TV_POSTER_SIZES.put("size_14", new int[] {148, 148});
        TV_POSTER_SIZES.put("size_15", new int[] {140, 140});
        TV_POSTER_SIZES.put("size_16", new int[] {120, 120});
        TV_POSTER_SIZES.put("size_17", new int[] {96, 96});
        TV_POSTER_SIZES.put("size_18", new int[] {72, 72});
        TV_POSTER_SIZES.put("size_19", new int[] {48, 48});
        TV_POSTER_SIZES.put("size_20", new int[] {828, 552});
        TV_POSTER_SIZES.put("size_21", new int[] {1024, 341});
        TV_POSTER_SIZES.put("size_22", new int[] {1920, 960});
        TV_POSTER_SIZES.put("size_23", new int[] {1600, 800});
        TV_POSTER_SIZES.put("size_24", new int[] {1280, 640});
        TV_POSTER_SIZES.put("size_25", new int[] {900, 450});
        TV_POSTER_SIZES.put("size_26", new int[] {768, 384});
        TV_POSTER_SIZES.put("size_27", new int[] {480, 240});
    }

    static {
        // TV_SYNOPSIS_SIZES is the same object as AUDIO_SYNOPSIS_SIZES, so filling it fills the
        // audio synopsis map as well. Up to size_19 the pairs are square. size_20 to size_28
        // repeat the video synopsis values for those keys, for example 2560 and 1280 for size_22.
        TV_SYNOPSIS_SIZES.put("size_3", new int[] {870, 870});
        TV_SYNOPSIS_SIZES.put("size_4", new int[] {624, 624});
        TV_SYNOPSIS_SIZES.put("size_5", new int[] {580, 580});
        TV_SYNOPSIS_SIZES.put("size_6", new int[] {435, 435});
        TV_SYNOPSIS_SIZES.put("size_7", new int[] {400, 400});
        TV_SYNOPSIS_SIZES.put("size_8", new int[] {335, 335});
        TV_SYNOPSIS_SIZES.put("size_9", new int[] {300, 300});
        TV_SYNOPSIS_SIZES.put("size_10", new int[] {280, 280});
        TV_SYNOPSIS_SIZES.put("size_11", new int[] {258, 258});
        TV_SYNOPSIS_SIZES.put("size_12", new int[] {222, 222});
        TV_SYNOPSIS_SIZES.put("size_13", new int[] {200, 200});
        TV_SYNOPSIS_SIZES.put("size_14", new int[] {160, 160});
        TV_SYNOPSIS_SIZES.put("size_15", new int[] {144, 144});
        TV_SYNOPSIS_SIZES.put("size_16", new int[] {134, 134});
        TV_SYNOPSIS_SIZES.put("size_17", new int[] {104, 104});
        TV_SYNOPSIS_SIZES.put("size_18", new int[] {80, 80});
        TV_SYNOPSIS_SIZES.put("size_19", new int[] {66, 66});
        TV_SYNOPSIS_SIZES.put("size_20", new int[] {1242, 828});
        TV_SYNOPSIS_SIZES.put("size_21", new int[] {2048, 682});
        TV_SYNOPSIS_SIZES.put("size_22", new int[] {2560, 1280});
        TV_SYNOPSIS_SIZES.put("size_23", new int[] {1800, 900});
        TV_SYNOPSIS_SIZES.put("size_24", new int[] {1536, 768});
        TV_SYNOPSIS_SIZES.put("size_25", new int[] {1200, 600});
        TV_SYNOPSIS_SIZES.put("size_26", new int[] {800, 400});
        TV_SYNOPSIS_SIZES.put("size_27", new int[] {600, 300});
        TV_SYNOPSIS_SIZES.put("size_28", new int[] {320, 160});
    }

    static {
        // Seven square pairs, running from 72 down to 20 as the number in the key rises. The keys
        // stop at size_9, so higher keys return null from this map.
        CATEGORY_POSTER_SIZES.put("size_3", new int[] {72, 72});
        CATEGORY_POSTER_SIZES.put("size_4", new int[] {60, 60});
        CATEGORY_POSTER_SIZES.put("size_5", new int[] {48, 48});
        CATEGORY_POSTER_SIZES.put("size_6", new int[] {40, 40});
        CATEGORY_POSTER_SIZES.put("size_7", new int[] {36, 36});
        CATEGORY_POSTER_SIZES.put("size_8", new int[] {24, 24});
        CATEGORY_POSTER_SIZES.put("size_9", new int[] {20, 20});
    }

    static {

        // The map objects themselves are passed, not copies made here. The third and sixth
        // arguments are one object, and so are the fourth and seventh, and each is also the
        // matching audio map. A change to any of these maps after this point is therefore visible
        // through every position that shares it.
        DEFAULT_IMAGE_MAP_PROVIDER = new ImageMapProvider(VIDEO_POSTER_SIZES,
                VIDEO_SYNOPSIS_SIZES, TV_POSTER_SIZES, TV_SYNOPSIS_SIZES, CATEGORY_POSTER_SIZES,
                TV_POSTER_SIZES, TV_SYNOPSIS_SIZES);
    }

    /**
     * Maps an integer code to an Android drawable resource id from R.drawable. The keys fall in
     * blocks by thousands, from 1001 up to 18001, and many codes share one drawable. For example
     * 1001, 1002 and 1004 all give R.drawable.pacm_sonnig. A code that is not listed gives null
     * from get, and autoboxing turns each int literal into an Integer key.
     */
    public static final Map<Integer, Integer> DEFAULT_WEATHER_IMAGE_MAP;

    static {
        DEFAULT_WEATHER_IMAGE_MAP = new HashMap<>();


        DEFAULT_WEATHER_IMAGE_MAP.put(1001, R.drawable.pacm_sonnig);
        DEFAULT_WEATHER_IMAGE_MAP.put(1002, R.drawable.pacm_sonnig);
        DEFAULT_WEATHER_IMAGE_MAP.put(1003, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(1004, R.drawable.pacm_sonnig);
        DEFAULT_WEATHER_IMAGE_MAP.put(1005, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(1005, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(1006, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(1007, R.drawable.pacm_leicht_bewoelkt);

        // 2001 gives pacm_leicht_bewoelkt, while 2002 and 2003 give pacm_nebel.
        DEFAULT_WEATHER_IMAGE_MAP.put(2001, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(2002, R.drawable.pacm_nebel);
        DEFAULT_WEATHER_IMAGE_MAP.put(2003, R.drawable.pacm_nebel);

        // In the 3001 to 3016 block, each code gives either pacm_leicht_bewoelkt or pacm_wolkig;
        // for example 3004 gives the first and 3005 the second.
        DEFAULT_WEATHER_IMAGE_MAP.put(3001, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3002, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3003, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3004, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3005, R.drawable.pacm_wolkig);
        DEFAULT_WEATHER_IMAGE_MAP.put(3006, R.drawable.pacm_wolkig);
        DEFAULT_WEATHER_IMAGE_MAP.put(3007, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3008, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3009, R.drawable.pacm_wolkig);
        DEFAULT_WEATHER_IMAGE_MAP.put(3010, R.drawable.pacm_wolkig);
        DEFAULT_WEATHER_IMAGE_MAP.put(3011, R.drawable.pacm_wolkig);
        DEFAULT_WEATHER_IMAGE_MAP.put(3012, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3013, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3014, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3015, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(3016, R.drawable.pacm_wolkig);
        DEFAULT_WEATHER_IMAGE_MAP.put(4001, R.drawable.pacm_nebel);
        DEFAULT_WEATHER_IMAGE_MAP.put(4002, R.drawable.pacm_nebel);
        DEFAULT_WEATHER_IMAGE_MAP.put(4003, R.drawable.pacm_nebel);
        DEFAULT_WEATHER_IMAGE_MAP.put(4004, R.drawable.pacm_nebel);
        DEFAULT_WEATHER_IMAGE_MAP.put(4005, R.drawable.pacm_leicht_bewoelkt);
        DEFAULT_WEATHER_IMAGE_MAP.put(5001, R.drawable.pacm_nebel);
        DEFAULT_WEATHER_IMAGE_MAP.put(5002, R.drawable.pacm_nebel);
        DEFAULT_WEATHER_IMAGE_MAP.put(6001, R.drawable.pacm_nebel);
        // The 7001 to 7016 block spreads over pacm_spruehregen, pacm_leichter_spruehregen,
        // pacm_schauer, pacm_regen and pacm_schnee, the last only for 7009.
        DEFAULT_WEATHER_IMAGE_MAP.put(7001, R.drawable.pacm_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7002, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7003, R.drawable.pacm_schauer);
        DEFAULT_WEATHER_IMAGE_MAP.put(7004, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7005, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7006, R.drawable.pacm_schauer);
        DEFAULT_WEATHER_IMAGE_MAP.put(7007, R.drawable.pacm_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7008, R.drawable.pacm_schauer);
        DEFAULT_WEATHER_IMAGE_MAP.put(7009, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(7010, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7011, R.drawable.pacm_schauer);
        DEFAULT_WEATHER_IMAGE_MAP.put(7012, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7013, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7014, R.drawable.pacm_schauer);
        DEFAULT_WEATHER_IMAGE_MAP.put(7015, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(7016, R.drawable.pacm_leichter_spruehregen);
        // 8001 to 8012 and 9001 pick among pacm_schauer, pacm_regen, pacm_leichter_spruehregen and
        // pacm_starker_regen.
        DEFAULT_WEATHER_IMAGE_MAP.put(8001, R.drawable.pacm_schauer);
        DEFAULT_WEATHER_IMAGE_MAP.put(8002, R.drawable.pacm_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8003, R.drawable.pacm_starker_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8004, R.drawable.pacm_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8005, R.drawable.pacm_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8006, R.drawable.pacm_leichter_spruehregen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8007, R.drawable.pacm_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8008, R.drawable.pacm_starker_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8009, R.drawable.pacm_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8010, R.drawable.pacm_starker_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8011, R.drawable.pacm_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(8012, R.drawable.pacm_starker_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(9001, R.drawable.pacm_starker_regen);
        // Five-digit codes from 10001 to 10012 give either pacm_starkes_gewitter or pacm_gewitter;
        // the keys are still small enough for Integer with no risk of overflow.
        DEFAULT_WEATHER_IMAGE_MAP.put(10001, R.drawable.pacm_starkes_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10002, R.drawable.pacm_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10003, R.drawable.pacm_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10004, R.drawable.pacm_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10005, R.drawable.pacm_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10006, R.drawable.pacm_starkes_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10007, R.drawable.pacm_starkes_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10008, R.drawable.pacm_starkes_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10009, R.drawable.pacm_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10010, R.drawable.pacm_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10011, R.drawable.pacm_starkes_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(10012, R.drawable.pacm_gewitter);
        // The 11001 to 11008 block uses pacm_schnee for every code except 11004, which gives
        // pacm_starker_regen.
        DEFAULT_WEATHER_IMAGE_MAP.put(11001, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(11002, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(11003, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(11004, R.drawable.pacm_starker_regen);
        DEFAULT_WEATHER_IMAGE_MAP.put(11005, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(11006, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(11007, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(11008, R.drawable.pacm_schnee);
        // 12001 to 12019 alternate between pacm_schnee and pacm_leichter_schneefall; for example
        // 12004 gives the latter and 12005 the former.
        DEFAULT_WEATHER_IMAGE_MAP.put(12001, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12002, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12003, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12004, R.drawable.pacm_leichter_schneefall);
        DEFAULT_WEATHER_IMAGE_MAP.put(12005, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12006, R.drawable.pacm_leichter_schneefall);
        DEFAULT_WEATHER_IMAGE_MAP.put(12007, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12008, R.drawable.pacm_leichter_schneefall);
        DEFAULT_WEATHER_IMAGE_MAP.put(12009, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12010, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12011, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12012, R.drawable.pacm_leichter_schneefall);
        DEFAULT_WEATHER_IMAGE_MAP.put(12013, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12014, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12015, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12016, R.drawable.pacm_leichter_schneefall);
        DEFAULT_WEATHER_IMAGE_MAP.put(12017, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12018, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(12019, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(13001, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(13002, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(13003, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(13004, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(14001, R.drawable.pacm_schnee);
        // 15001 and 16001 give pacm_starkes_gewitter, while 13001 to 14001 and 17001 to 18001 give
        // pacm_schnee.
        DEFAULT_WEATHER_IMAGE_MAP.put(15001, R.drawable.pacm_starkes_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(16001, R.drawable.pacm_starkes_gewitter);
        DEFAULT_WEATHER_IMAGE_MAP.put(17001, R.drawable.pacm_schnee);
        DEFAULT_WEATHER_IMAGE_MAP.put(18001, R.drawable.pacm_schnee);

    }

    /**
     * Assigned once in the next block from a one-item list.
     */
    public static final AppInfoConfiguration DEFAULT_APP_INFO_CONFIG;

    static {
        // The list keeps insertion order and holds exactly one item. Anything added before the
        // constructor call below becomes part of the default configuration.
        final List items = new ArrayList<>();

        // App version number
        items.add(new VersionNumberInfoItem(new ResourceStringSource(R.string.pacm_version)));

        // Both strings are given as resource ids wrapped in ResourceStringSource, not as resolved
        // text, so no Context is needed while this class is initialized.
        DEFAULT_APP_INFO_CONFIG =
                new AppInfoConfiguration(items, new ResourceStringSource(R.string.pacm_settings));
    }

    /**
     * Assigned once in the next block.
     */
    public static final ModuleConfiguration.Builder.NavigationMenuDefinition DEFAULT_NAVIGATION_MENU_DEFINITION;

    static {
        // No setter is called on this builder, so the definition built from it carries only
        // whatever the builder starts with.
        ModuleConfiguration.Builder.NavigationMenuDefinitionBuilder navigationMenuDefinitionBuilder =
                new ModuleConfiguration.Builder.NavigationMenuDefinitionBuilder();
        DEFAULT_NAVIGATION_MENU_DEFINITION =
                new ModuleConfiguration.Builder.NavigationMenuDefinition(navigationMenuDefinitionBuilder);
    }

    static {
        // getISO3Language on Locale.ENGLISH returns the three-letter code eng. Entries are
        // therefore three-letter codes, and a check against the two-letter en would not match.
        SUPPORTED_LANGUAGE_CODES = new HashSet<>();
        SUPPORTED_LANGUAGE_CODES.add(Locale.ENGLISH.getISO3Language());
        // Starts as an empty set, so no currency code is listed by default.
        SUPPORTED_CURRENCIES = new HashSet<>();
    }

}
