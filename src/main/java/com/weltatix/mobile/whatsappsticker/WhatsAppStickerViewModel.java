package com.weltatix.mobile.whatsappsticker;

import android.net.Uri;

/**
 * One sticker of a WhatsApp sticker pack, as the sticker list shows it: the uri of its image.
 */
public class WhatsAppStickerViewModel {
    private final Uri imageUri;

    public WhatsAppStickerViewModel(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
