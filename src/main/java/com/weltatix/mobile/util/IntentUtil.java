/*
 * Static helpers that build and launch Android intents for sharing text, sending SMS, composing
 * mail, dialing, viewing URLs and opening PDFs. Several helpers are guarded by canStartIntent,
 * which asks the PackageManager for a matching activity and silently does nothing when there is
 * none. The SMS and PDF helpers instead catch ActivityNotFoundException and retry with a broader
 * intent; startPDFIntent falls back to startActionViewIntent. The mail helpers go through a system
 * chooser without a guard.
 */
package com.weltatix.mobile.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;

import java.io.File;

public final class IntentUtil
{
	private IntentUtil()
	{
	}

	/**
	 * Wraps a plain-text ACTION_SEND in a chooser, so the user picks the target app each time
	 * instead of a remembered default.
	 */
	private static Intent getShareTextChooserIntent(String text, String title)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return Intent.createChooser(intent, title);
	}

	public static boolean canStartIntent(Intent intent, Context context)
	{
		// resolveActivity returns null when no installed activity matches the intent's action,
		// data and type, which turns the call into a yes/no check.
		return intent.resolveActivity(context.getPackageManager()) != null;
	}

	public static void showShareOptionForText(Context context, String title, String text)
	{
		Intent intent = getShareTextChooserIntent(text, title);
		if (canStartIntent(intent, context))
			context.startActivity(intent);
	}

	public static void startSmsIntent(Context context, String text)
	{
		Intent sms = new Intent(Intent.ACTION_VIEW);
		sms.putExtra("sms_body", text);
		try
		{
			// Tries the SMS/MMS directory MIME type first; if nothing handles it, the catch
			// retries with an "sms:" URI, and if that also finds no activity the exception reaches
			// the caller.
			sms.setType("vnd.android-dir/mms-sms");
			context.startActivity(sms);
		}
		catch (ActivityNotFoundException e)
		{
			sms.setData(Uri.parse("sms:"));
			context.startActivity(sms);
		}
	}

	/**
	 * Opens a mail chooser with the given subject and text, attaching the file
	 * through the app's FileProvider.
	 */
	public static void startMailIntent(Context context, String subject, String text, File file)
	{
		Intent data = new Intent(Intent.ACTION_SENDTO);
		data.setData(Uri.parse("mailto:"));
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		// The authority must match the FileProvider declared by the app, and getUriForFile throws
		// IllegalArgumentException for a file outside that provider's configured paths.
		Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.weltatix.mobile.provider", file);
		emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
		// The mailto ACTION_SENDTO selector limits resolution to mail apps, while the ACTION_SEND
		// intent still carries the subject, text and attachment.
		emailIntent.setSelector(data);
		context.startActivity(Intent.createChooser(emailIntent, ""));
	}

	/**
	 * Opens a mail chooser for the given mail uri.
	 */
	public static void startMailIntent(Context context, String mailUri)
	{
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse(mailUri));
		context.startActivity(Intent.createChooser(intent, ""));
	}

	public static void startPhoneIntent(Context context, String url)
	{
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		if (canStartIntent(intent, context))
			context.startActivity(intent);
	}

	public static void startActionViewIntent(Context context, String url)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (canStartIntent(intent, context))
				context.startActivity(intent);
		}
		catch (IllegalArgumentException e)
		{
			// A malformed URI is reported to RemoteLogger with its message; any other exception is
			// swallowed, so callers get no feedback.
			RemoteLogger.logToCrashlyticsAsException("ActionViewUriFormatError :" + e.getMessage());
		}
		catch (Exception ignored)
		{

		}
	}

	public static void startPDFIntent(Context context, String url)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(url), "application/pdf");
			context.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			// When no app accepts the application/pdf type, the same URL is retried as a generic
			// view, which is guarded and does nothing if nothing matches.
			startActionViewIntent(context, url);
		}
		catch (Exception ex)
		{
			L.e(ex);
		}
	}
}
