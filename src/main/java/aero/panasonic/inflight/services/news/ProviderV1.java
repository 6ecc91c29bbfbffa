package aero.panasonic.inflight.services.news;

import org.json.JSONObject;

/**
 * A news provider: the source of one set of categories, in one language.
 */
public final class ProviderV1 {
    //
    // Constructor
    //

    private ProviderV1() {
    }

    /**
     * This method creates a {@link ProviderV1 object} from the given JSON object.
     *
     * @return A new ProviderV1 object created from a given set of JSON items.
     */
    public static ProviderV1 fromJson(JSONObject jsonObject) {
        ProviderV1 provider = new ProviderV1();

        provider.id = jsonObject.optString("id");
        provider.name = jsonObject.optString("name");
        provider.lang = jsonObject.optString("lang");

        return provider;
    }

    //
    // Parameters
    //

    /**
     * This gives a unique identifier for this provider.
     */
    private String id;

    /**
     * This is a human-readable name for this provider.
     */
    private String name;

    /**
     * The language code of this provider's news, e.g. "en".
     */
    private String lang;

    //
    // Getters
    //

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getLang() {
        return lang;
    }
}
