package com.weltatix.mobile.whatsappsticker;

import java.util.List;

/**
 * One sticker of a pack: its image file in the pack's asset folder and the emojis it stands for.
 */
public class Sticker {
    private final String imageFileName;
    private final List<String> emojis;

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public List<String> getEmojis() {
        return emojis;
    }
}
