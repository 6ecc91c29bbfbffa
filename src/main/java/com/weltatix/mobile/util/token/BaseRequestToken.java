package com.weltatix.mobile.util.token;

/**
 * The fields every request token carries into the native tokenizer: the salt, the platform tag,
 * the app version and the language.
 */
public class BaseRequestToken
{
	private final String salt;
	private final String platform;
	private final String version;
	private final String language;

	public BaseRequestToken(String salt, String platform, String version, String language)
	{
		this.salt = salt;
		this.platform = platform;
		this.version = version;
		this.language = language;
	}

	public String getSalt()
	{
		return salt;
	}

	public String getPlatform()
	{
		return platform;
	}

	public String getVersion()
	{
		return version;
	}

	public String getLanguage()
	{
		return language;
	}
}
