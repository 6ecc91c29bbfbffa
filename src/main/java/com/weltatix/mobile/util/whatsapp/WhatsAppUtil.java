/*
 * Helpers for offering the app's sticker pack to WhatsApp. addToWhatsApp checks which WhatsApp
 * apps are installed and whether each already whitelists the pack. Its launch results match the
 * two intent builders, which both start from the same ENABLE_STICKER_PACK intent.
 * fetchStickerPacks and getViewModelsForPack load packs and map each sticker to an asset URI for
 * display.
 */
package com.weltatix.mobile.util.whatsapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Pair;

import com.weltatix.mobile.BuildConfig;

import com.weltatix.mobile.whatsappsticker.Sticker;
import com.weltatix.mobile.whatsappsticker.StickerPack;
import com.weltatix.mobile.whatsappsticker.StickerPackLoader;
import com.weltatix.mobile.whatsappsticker.WhatsAppStickerViewModel;
import com.weltatix.mobile.whatsappsticker.WhitelistCheck;

import java.util.ArrayList;

public final class WhatsAppUtil
{
	private static final String STICKER_PACK_NAME = "WeltaTix";

	/**
	 * Extra keys put on the ENABLE_STICKER_PACK intent; the pack id sent is
	 * STICKER_ASSET_FOLDER_NAME, not STICKER_PACK_NAME.
	 */
	private static final String EXTRA_STICKER_PACK_ID      = "sticker_pack_id";
	private static final String EXTRA_STICKER_PACK_AUTHORITY  = "sticker_pack_authority";
	private static final String EXTRA_STICKER_PACK_NAME       = "sticker_pack_name";
	private static final String STICKER_ASSET_FOLDER_NAME = "stickers";

	private WhatsAppUtil() {}

	public static WhatsAppAddResult addToWhatsApp(Context context)
	{
		// A null context or package manager yields null rather than an enum value, so callers must
		// handle null.
		if(context == null || context.getPackageManager() == null)
		{
			return null;
		}

		try
		{
			PackageManager packageManager = context.getPackageManager();

			// With neither WhatsApp variant installed, the pack cannot be added, and this is
			// reported as ERROR_UPDATE_WHATS_APP.
			if(!WhitelistCheck.isWhatsAppConsumerAppInstalled(
					packageManager) && !WhitelistCheck.isWhatsAppSmbAppInstalled(packageManager))
			{
				return WhatsAppAddResult.ERROR_UPDATE_WHATS_APP;
			}

			boolean addedToWhatsAppConsumer = WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(context,
					STICKER_ASSET_FOLDER_NAME);

			boolean addedToWhatsAppSmb = WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(context,
					STICKER_ASSET_FOLDER_NAME);

			// If neither app whitelists the pack, the chooser is used. If only SMB has it, the
			// consumer app is used, and if only the consumer app has it, SMB is used. If both have
			// it, the result falls to ERROR_UPDATE_WHATS_APP.
			if(!addedToWhatsAppConsumer && !addedToWhatsAppSmb)
			{
				return WhatsAppAddResult.LAUNCH_INTENT_CHOOSER;
			}
			else if(!addedToWhatsAppConsumer)
			{
				return WhatsAppAddResult.LAUNCH_WHATS_APP;
			}
			else if(!addedToWhatsAppSmb)
			{
				return WhatsAppAddResult.LAUNCH_WHATS_APP_SMB;
			}
			else
			{
				return WhatsAppAddResult.ERROR_UPDATE_WHATS_APP;
			}
		}
		catch(Exception e)
		{
			// Any exception from the install or whitelist checks is reported as
			// ERROR_UPDATE_WHATS_APP.
			return WhatsAppAddResult.ERROR_UPDATE_WHATS_APP;
		}
	}

	public static Pair<String, ArrayList<StickerPack>> fetchStickerPacks(Context context)
	{
		if(context == null)
		{
			throw new RuntimeException("context is null");
		}

		ArrayList<StickerPack> stickerPackList = StickerPackLoader.fetchStickerPacks(context);

		// An empty loader result becomes an exception, so a returned pair always holds at least
		// one pack; its first element is always null.
		if(stickerPackList.size() == 0)
		{
			throw new RuntimeException("could not find any packs");
		}

		return new Pair<>(null, stickerPackList);
	}

	public static ArrayList<WhatsAppStickerViewModel> getViewModelsForPack(StickerPack stickerPack)
	{
		ArrayList<WhatsAppStickerViewModel> stickerViewModels = new ArrayList<>();

		for(Sticker sticker : stickerPack.getStickers())
		{
			// Each URI is built from the pack identifier and the sticker's image file name, giving
			// one view model per sticker in list order.
			Uri stickerImageUri = StickerPackLoader.getStickerAssetUri(stickerPack.getIdentifier(), sticker.getImageFileName());
			stickerViewModels.add(new WhatsAppStickerViewModel(stickerImageUri));
		}

		return stickerViewModels;
	}

	public static Intent launchIntentToAddPackToChooser(String chooserTitle)
	{
		return Intent.createChooser(createIntentToAddStickerPack(), chooserTitle);
	}

	private static Intent createIntentToAddStickerPack()
	{
		Intent intent = new Intent();
		intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
		intent.putExtra(EXTRA_STICKER_PACK_ID, STICKER_ASSET_FOLDER_NAME);
		// The authority comes from BuildConfig, so it follows the build's configured content
		// provider.
		intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, BuildConfig.STICKER_CONTENT_PROVIDER_AUTHORITY);
		intent.putExtra(EXTRA_STICKER_PACK_NAME, STICKER_PACK_NAME);
		return intent;
	}

	public static Intent launchIntentToAddPackToSpecificPackage(WhatsAppAddResult resultType)
	{
		Intent intent = createIntentToAddStickerPack();

		// Only LAUNCH_WHATS_APP_SMB targets com.whatsapp.w4b; any other value, including null,
		// targets com.whatsapp.
		if(resultType == WhatsAppAddResult.LAUNCH_WHATS_APP_SMB)
		{
			intent.setPackage("com.whatsapp.w4b");
		}
		else
		{
			intent.setPackage("com.whatsapp");
		}

		return intent;
	}
}
