/*
 * Results of addToWhatsApp, choosing which sticker-pack intent to launch or reporting an error.
 */
package com.weltatix.mobile.util.whatsapp;

public enum WhatsAppAddResult
{
	LAUNCH_WHATS_APP,
	LAUNCH_WHATS_APP_SMB,
	LAUNCH_INTENT_CHOOSER,
	ERROR_UPDATE_WHATS_APP
}
