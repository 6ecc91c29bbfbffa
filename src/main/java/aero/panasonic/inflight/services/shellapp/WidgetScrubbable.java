/*
 * A base for widgets drawn as a track with a progress fill and a draggable scrubber. It stores the
 * track and progress assets, the track height as a string, and a nested Scrubber. The Scrubber
 * holds assets for its up, down and disabled states plus its size, also kept as strings.
 */
package aero.panasonic.inflight.services.shellapp;

abstract class WidgetScrubbable extends Widget {
    private BaseAsset progressAsset;
    private BaseAsset trackAsset;
    private String trackHeight;
    private Scrubber scrubber;

    public WidgetScrubbable() {
    }

    /**
     * Created lazily on first access, so this getter never returns null, and callers set the
     * scrubber's assets and size on the returned object.
     */
    public Scrubber getScrubber() {
        if (this.scrubber == null) {
            this.scrubber = new Scrubber();
        }
        return this.scrubber;
    }

    /**
     * Every property starts as null and stays null until it is set.
     */
    public static class Scrubber {
        private BaseAsset disabledAsset;
        private BaseAsset downAsset;
        private String height;
        private BaseAsset upAsset;
        private String width;

        public BaseAsset getDisabledAsset() {
            return this.disabledAsset;
        }

        public void setDisabledAsset(BaseAsset disabledAsset) {
            this.disabledAsset = disabledAsset;
        }

        public BaseAsset getDownAsset() {
            return this.downAsset;
        }

        public void setDownAsset(BaseAsset downAsset) {
            this.downAsset = downAsset;
        }

        public String getHeight() {
            return this.height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public BaseAsset getUpAsset() {
            return this.upAsset;
        }

        public void setUpAsset(BaseAsset upAsset) {
            this.upAsset = upAsset;
        }

        public String getWidth() {
            return this.width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    public BaseAsset getProgressAsset() {
        return this.progressAsset;
    }

    public void setProgressAsset(BaseAsset progressAsset) {
        this.progressAsset = progressAsset;
    }

    public BaseAsset getTrackAsset() {
        return this.trackAsset;
    }

    public void setTrackAsset(BaseAsset trackAsset) {
        this.trackAsset = trackAsset;
    }

    public String getTrackHeight() {
        return this.trackHeight;
    }

    public void setTrackHeight(String trackHeight) {
        this.trackHeight = trackHeight;
    }
}
