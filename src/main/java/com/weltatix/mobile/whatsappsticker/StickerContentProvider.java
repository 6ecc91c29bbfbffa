/*
 * Serves a read-only catalogue parsed from a JSON index in the app assets. On first use the index
 * becomes StickerPack and Sticker objects, and URI requests are answered from that list. onCreate
 * registers four path patterns under the build-time authority. query turns the metadata and
 * stickers paths into MatrixCursors, and openAssetFile returns descriptors for image files, but
 * only for names listed under the requested pack. The parsed list is shared state guarded by the
 * synchronized getStickerPacks and is never reloaded while the provider lives.
 */
package com.weltatix.mobile.whatsappsticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.BuildConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the sticker packs of the assets (contents.json plus one folder of images per pack) to
 * WhatsApp and to the app's own sticker screen:
 * metadata (all packs), metadata/&lt;id&gt; (one pack), stickers/&lt;id&gt; (a pack's stickers) and
 * stickers_asset/&lt;id&gt;/&lt;file&gt; (an image). Read-only.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * These are the path segments of the provider's URIs. StickerPackLoader builds its URIs from
     * the same constants, so renaming one changes both sides.
     */
    static final String METADATA = "metadata";
    static final String STICKERS = "stickers";
    static final String STICKERS_ASSET = "stickers_asset";
    static final String CONTENT_FILE_NAME = "contents.json";

    /**
     * These are the cursor column names. StickerPackLoader reads columns by these names with
     * getColumnIndexOrThrow, so both sides must use the same strings.
     */
    static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    static final String IMAGE_DATA_VERSION = "image_data_version";
    static final String AVOID_CACHE = "whatsapp_will_not_cache_stickers";
    static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Null until the first getStickerPacks call; after that the same list is returned to every
     * caller.
     */
    private List<StickerPack> stickerPacks;

    @Override
    public boolean onCreate() {
        String authority = BuildConfig.STICKER_CONTENT_PROVIDER_AUTHORITY;
        // The "*" matches exactly one segment, so metadata/a/b or a bare stickers path matches
        // nothing and ends in the default branch.
        matcher.addURI(authority, METADATA, METADATA_CODE);
        matcher.addURI(authority, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        matcher.addURI(authority, STICKERS + "/*", STICKERS_CODE);
        matcher.addURI(authority, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Projection, selection and sort order are ignored; every cursor has its fixed columns.
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                return packsCursor(uri, getStickerPacks());
            case METADATA_CODE_FOR_SINGLE_PACK: {
                List<StickerPack> packs = new ArrayList<>();
                // An unknown id gives an empty cursor rather than an error.
                StickerPack pack = findPack(uri.getLastPathSegment());
                if (pack != null) packs.add(pack);
                return packsCursor(uri, packs);
            }
            case STICKERS_CODE:
                // An unknown id reaches stickersCursor as null and yields a cursor with zero rows.
                return stickersCursor(uri, findPack(uri.getLastPathSegment()));
            default:
                // stickers_asset URIs also land here, since images are served only through
                // openAssetFile.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws java.io.FileNotFoundException {
        // Other URIs return null here instead of throwing as query does; the mode argument is not
        // looked at.
        if (matcher.match(uri) != STICKERS_ASSET_CODE) return null;
        List<String> segments = uri.getPathSegments();
        // For stickers_asset/pack1/a.webp the segments are [stickers_asset, pack1, a.webp], giving
        // identifier pack1 and file a.webp.
        if (segments.size() != 3) throw new IllegalArgumentException("Unknown URI: " + uri);
        String identifier = segments.get(1);
        String fileName = segments.get(2);
        StickerPack pack = findPack(identifier);
        // Only the pack's tray image or one of its listed sticker files can be opened. Any other
        // asset path is refused even if the file exists.
        if (pack == null || !isFileOfPack(pack, fileName)) {
            throw new java.io.FileNotFoundException("No sticker file " + identifier + "/" + fileName);
        }
        try {
            // The asset path is the pack folder plus the file name. openFd works only on assets
            // stored uncompressed; otherwise its IOException is turned into FileNotFoundException
            // below.
            return getAssets().openFd(identifier + "/" + fileName);
        } catch (IOException e) {
            throw new java.io.FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(@NonNull Uri uri) {
        String authority = BuildConfig.STICKER_CONTENT_PROVIDER_AUTHORITY;
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                // The dir types describe results with many rows; the item type describes the
                // single-pack lookup.
                return "vnd.android.cursor.dir/vnd." + authority + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + authority + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + authority + "." + STICKERS;
            case STICKERS_ASSET_CODE: {
                String file = uri.getLastPathSegment();
                // The type is chosen from the extension only: ".png" gives image/png, and anything
                // else, including a missing segment, gives image/webp.
                return file != null && file.endsWith(".png") ? "image/png" : "image/webp";
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // All writes are refused because the data comes from read-only assets.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    private AssetManager getAssets() {
        return getContext().getAssets();
    }

    private boolean isFileOfPack(StickerPack pack, String fileName) {
        // File names are compared exactly, case included.
        if (fileName.equals(pack.getTrayImageFile())) return true;
        for (Sticker sticker : pack.getStickers()) {
            if (fileName.equals(sticker.getImageFileName())) return true;
        }
        return false;
    }

    private StickerPack findPack(String identifier) {
        for (StickerPack pack : getStickerPacks()) {
            // If the index repeats an identifier, the first pack wins. A null argument matches
            // nothing, since every parsed identifier is non-null.
            if (pack.getIdentifier().equals(identifier)) return pack;
        }
        return null;
    }

    /**
     * Read from contents.json once; a missing or broken file gives no packs.
     */
    private synchronized List<StickerPack> getStickerPacks() {
        // synchronized makes concurrent calls wait for one parse instead of each building its own
        // list.
        if (stickerPacks == null) {
            // The list is assigned before parsing; if parsing fails midway, the catch below
            // replaces any partial result with an empty list.
            stickerPacks = new ArrayList<>();
            try (InputStream in = getAssets().open(CONTENT_FILE_NAME)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                // The top-level object must hold a sticker_packs array; if it does not, an
                // exception goes to the catch.
                JSONArray packs = new JSONObject(out.toString("UTF-8")).getJSONArray("sticker_packs");
                for (int i = 0; i < packs.length(); i++) {
                    JSONObject packJson = packs.getJSONObject(i);
                    // identifier is required, since getString throws when it is absent. The other
                    // text fields default to an empty string, except image_data_version, which
                    // defaults to "1"; avoid_cache defaults to false.
                    StickerPack pack = new StickerPack(
                            packJson.getString("identifier"),
                            packJson.optString("name"),
                            packJson.optString("publisher"),
                            packJson.optString("tray_image_file"),
                            packJson.optString("image_data_version", "1"),
                            packJson.optBoolean("avoid_cache", false));
                    List<Sticker> stickers = new ArrayList<>();
                    JSONArray stickersJson = packJson.optJSONArray("stickers");
                    // A missing stickers or emojis array gives an empty list, but each sticker
                    // still needs an image_file.
                    if (stickersJson != null) for (int j = 0; j < stickersJson.length(); j++) {
                        JSONObject stickerJson = stickersJson.getJSONObject(j);
                        List<String> emojis = new ArrayList<>();
                        JSONArray emojisJson = stickerJson.optJSONArray("emojis");
                        if (emojisJson != null) for (int k = 0; k < emojisJson.length(); k++) emojis.add(emojisJson.getString(k));
                        stickers.add(new Sticker(stickerJson.getString("image_file"), emojis));
                    }
                    pack.setStickers(stickers);
                    stickerPacks.add(pack);
                }
            } catch (Exception e) {
                // Any error in any pack discards all packs. The empty list is then kept and the
                // file is not read again.
                stickerPacks = new ArrayList<>();
            }
        }
        return stickerPacks;
    }

    private Cursor packsCursor(Uri uri, List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(new String[]{
                STICKER_PACK_IDENTIFIER_IN_QUERY,
                STICKER_PACK_NAME_IN_QUERY,
                STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY,
                IMAGE_DATA_VERSION,
                AVOID_CACHE,
        });
        for (StickerPack pack : packs) {
            // avoid_cache goes out as 1 or 0; StickerPackLoader reads it back with getInt and
            // treats any nonzero value as true.
            cursor.addRow(new Object[]{
                    pack.getIdentifier(),
                    pack.getName(),
                    pack.getPublisher(),
                    pack.getTrayImageFile(),
                    pack.getImageDataVersion(),
                    pack.isAvoidCache() ? 1 : 0,
            });
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private Cursor stickersCursor(Uri uri, StickerPack pack) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
        if (pack != null) for (Sticker sticker : pack.getStickers()) {
            // Emojis are flattened into one comma-joined string, so ["a","b"] becomes "a,b";
            // StickerPackLoader splits on the same comma.
            cursor.addRow(new Object[]{sticker.getImageFileName(), TextUtils.join(",", sticker.getEmojis())});
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
