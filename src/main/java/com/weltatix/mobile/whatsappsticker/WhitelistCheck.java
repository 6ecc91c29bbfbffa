/*
 * Decides whether a sticker pack has already been added in two target apps by querying a content
 * provider each of them exports. For each app it checks that the package is installed and enabled
 * and that the provider authority resolves. It then queries the is_whitelisted path, passing this
 * app's provider authority and the pack identifier as query parameters, and reads 1 in the result
 * column as yes. isWhitelisted combines the answers for both apps and turns any exception into
 * false.
 */
package com.weltatix.mobile.whatsappsticker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.weltatix.mobile.BuildConfig;

/**
 * Asks WhatsApp (consumer and business app) whether it has already added a sticker pack, through
 * the whitelist provider each app exposes.
 */
public final class WhitelistCheck {
    /**
     * These are the package names of the two target apps; each provider authority is the package
     * name followed by CONTENT_PROVIDER.
     */
    private static final String CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    private static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    private static final String CONTENT_PROVIDER = ".provider.sticker_whitelist_check";
    private static final String QUERY_PATH = "is_whitelisted";
    private static final String AUTHORITY_QUERY_PARAM = "authority";
    private static final String IDENTIFIER_QUERY_PARAM = "identifier";
    private static final String QUERY_RESULT_COLUMN_NAME = "result";

    private WhitelistCheck() {
    }

    /**
     * True when each installed WhatsApp app has the pack; an app that is not installed does not
     * count against it.
     */
    public static boolean isWhitelisted(Context context, String identifier) {
        try {
            PackageManager packageManager = context.getPackageManager();
            boolean consumerInstalled = isWhatsAppConsumerAppInstalled(packageManager);
            boolean smbInstalled = isWhatsAppSmbAppInstalled(packageManager);
            // With neither app present nothing could hold the pack, so the answer is false rather
            // than an empty true.
            if (!consumerInstalled && !smbInstalled) return false;
            // An absent app counts as true and is not queried. Example: only the first app is
            // installed and it answers 1, giving true && true = true.
            boolean consumerResult = !consumerInstalled || isStickerPackWhitelistedInWhatsAppConsumer(context, identifier);
            boolean smbResult = !smbInstalled || isStickerPackWhitelistedInWhatsAppSmb(context, identifier);
            return consumerResult && smbResult;
        } catch (Exception e) {
            // Any failure, such as a SecurityException from the query or a missing result column,
            // reports the pack as not added.
            return false;
        }
    }

    public static boolean isWhatsAppConsumerAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    public static boolean isWhatsAppSmbAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    public static boolean isStickerPackWhitelistedInWhatsAppConsumer(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, CONSUMER_WHATSAPP_PACKAGE_NAME);
    }

    public static boolean isStickerPackWhitelistedInWhatsAppSmb(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, SMB_WHATSAPP_PACKAGE_NAME);
    }

    private static boolean isWhitelistedFromProvider(Context context, String identifier, String whatsappPackageName) {
        PackageManager packageManager = context.getPackageManager();
        // The install check is repeated here because the public helpers can be called directly,
        // without isWhitelisted's check.
        if (!isPackageInstalled(whatsappPackageName, packageManager)) return false;
        String providerAuthority = whatsappPackageName + CONTENT_PROVIDER;
        // A null result means no such provider authority is known to the package manager, so the
        // pack counts as not added without querying.
        if (packageManager.resolveContentProvider(providerAuthority, PackageManager.GET_META_DATA) == null) {
            return false;
        }
        Uri queryUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(providerAuthority)
                .appendPath(QUERY_PATH)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, BuildConfig.STICKER_CONTENT_PROVIDER_AUTHORITY)
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; any value other than 1 means false.
                return cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1;
            }
        }
        // Reached when the cursor is null or has no rows.
        return false;
    }

    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // An installed but disabled app counts as not installed.
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
