/*
 * Rebuilds the pack list on the client side by querying the provider's metadata path. For each
 * pack row it queries that pack's stickers path and turns the comma-joined emoji column back into
 * a list. It depends on the column names and path constants that StickerContentProvider declares.
 * It issues one query per pack, on whatever thread calls it.
 */
package com.weltatix.mobile.whatsappsticker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.weltatix.mobile.BuildConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the sticker packs through the app's sticker content provider, the same way WhatsApp
 * does, so the screen shows exactly what WhatsApp will get.
 */
public final class StickerPackLoader {
    private StickerPackLoader() {
    }

    /**
     * Throws when the provider cannot be reached; a pack without stickers is dropped.
     */
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) {
        ContentResolver resolver = context.getContentResolver();
        ArrayList<StickerPack> packs = new ArrayList<>();
        // try-with-resources closes the cursor even when a lookup throws. getColumnIndexOrThrow
        // throws IllegalArgumentException if the provider lacks a column.
        try (Cursor cursor = resolver.query(getAuthorityUri(StickerContentProvider.METADATA), null, null, null, null)) {
            if (cursor == null) {
                throw new IllegalStateException("could not fetch from content provider, " + BuildConfig.STICKER_CONTENT_PROVIDER_AUTHORITY);
            }
            while (cursor.moveToNext()) {
                StickerPack pack = new StickerPack(
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_IDENTIFIER_IN_QUERY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_NAME_IN_QUERY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_PUBLISHER_IN_QUERY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_ICON_IN_QUERY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.IMAGE_DATA_VERSION)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(StickerContentProvider.AVOID_CACHE)) != 0);
                pack.setStickers(fetchStickers(resolver, pack.getIdentifier()));
                if (!pack.getStickers().isEmpty()) packs.add(pack);
            }
        }
        return packs;
    }

    private static List<Sticker> fetchStickers(ContentResolver resolver, String identifier) {
        List<Sticker> stickers = new ArrayList<>();
        Uri uri = getAuthorityUri(StickerContentProvider.STICKERS).buildUpon().appendPath(identifier).build();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            // Unlike the metadata query, a null cursor here is not an error. The pack just gets no
            // stickers and is then dropped by the caller.
            if (cursor == null) return stickers;
            while (cursor.moveToNext()) {
                String emojis = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_EMOJI_IN_QUERY));
                stickers.add(new Sticker(
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_NAME_IN_QUERY)),
                        TextUtils.isEmpty(emojis) ? new ArrayList<>() : Arrays.asList(emojis.split(","))));
            }
        }
        return stickers;
    }

    /**
     * content://&lt;authority&gt;/stickers_asset/&lt;identifier&gt;/&lt;file&gt;
     */
    public static Uri getStickerAssetUri(String identifier, String stickerName) {
        // Each part becomes its own path segment, giving the three-segment path that openAssetFile
        // checks for.
        return getAuthorityUri(StickerContentProvider.STICKERS_ASSET).buildUpon()
                .appendPath(identifier)
                .appendPath(stickerName)
                .build();
    }

    private static Uri getAuthorityUri(String path) {
        // Every provider URI uses the content scheme and the build-time authority, the same
        // authority the provider registers in onCreate.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(BuildConfig.STICKER_CONTENT_PROVIDER_AUTHORITY)
                .appendPath(path)
                .build();
    }
}
