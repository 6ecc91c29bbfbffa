package aero.panasonic.inflight.services.shellapp;

/**
 * An asset of a player skin (colour, gradient, font, bitmap, language names), found by the name
 * it has under "assets" in the skin JSON.
 */
class BaseAsset {
    private String name;

    public BaseAsset() {
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
