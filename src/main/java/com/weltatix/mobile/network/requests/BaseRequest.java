/*
 * Root of the request types: a Serializable holder of per-request flags, plus default hooks that
 * subclasses override to supply the Retrofit call, the service method and progress behavior. The
 * transient fields (cancel-on-destroy, error flag, timings, tap-to-cancel, string resource id,
 * hide-loading) stay on the client and are left out of Java serialization, while async, tag and
 * hashToken travel with the object. Start and end times are set from outside and combine into a
 * user-facing success check.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

import java.io.Serializable;

import retrofit2.Call;

public class BaseRequest implements Serializable
{
	private boolean async = false;

	/**
	 * Set once at construction to the current epoch milliseconds and never changed, so two
	 * requests built in the same millisecond share a tag.
	 */
	private long tag = System.currentTimeMillis();

	private transient boolean cancelOnDestroy = true;

	private transient boolean error;

	private transient long startTime;

	private transient long endTime;

    private transient boolean isTapToCancelEnable = false;

	private String hashToken;

	/**
	 * Holds -1 until setStringResId is called.
	 */
	private transient int stringResId = -1;

	private transient boolean hideLoading = false;

	/**
	 * Default hooks: progress is shown, and there is no call and no service method, so a request
	 * that is actually sent must override getCall and getServiceMethod.
	 */
	public boolean shouldShowProgress()
	{
		return true;
	}

	public Call getCall()
	{
		return null;
	}

	public ServiceMethod getServiceMethod()
	{
		return null;
	}

	/**
	 * The difference between the two stamps set by setStartTime and setEndTime; if neither is set,
	 * the result is 0.
	 */
	private long elapsedTime()
	{
		return this.endTime - this.startTime;
	}

	/**
	 * Dividing by 1000.0 keeps the fraction, so 2500 ms gives 2.5.
	 */
	private double elapsedTimeInSeconds()
	{
		return (elapsedTime() / 1000.0);
	}

	/**
	 * Threshold in seconds used by isSuccessFulForUser; it is 10 here, and subclasses may override
	 * it.
	 */
	public float successFulRequestDuration()
	{
		return 10.0f;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public int getStringResId()
	{
		return stringResId;
	}

	public void setStringResId(int resId)
	{
		this.stringResId = resId;
	}

	public long getTag()
	{
		return tag;
	}

	public boolean isAsync()
	{
		return async;
	}

	public void setAsync(boolean behind)
	{
		async = behind;
	}

	/**
	 * Same as isAsync; lets Kotlin callers write request.async.
	 */
	public boolean getAsync()
	{
		return async;
	}

	public boolean isCancelOnDestroy()
	{
		return cancelOnDestroy;
	}

	public void setCancelOnDestroy(boolean cancelOnDestroy)
	{
		this.cancelOnDestroy = cancelOnDestroy;
	}

	public boolean isError()
	{
		return error;
	}

	public void setError(boolean error)
	{
		this.error = error;
	}

	public boolean isMeasurable()
	{
		return (Float.compare(successFulRequestDuration(), -1.0f)) == 0;
	}

	/**
	 * True when the elapsed seconds do not exceed the threshold: 2500 ms gives 2.5 <= 10, so true,
	 * and 12000 ms gives 12 > 10, so false. With no times set, the elapsed time is 0 and the
	 * result is true.
	 */
	public boolean isSuccessFulForUser()
	{
		return elapsedTimeInSeconds() <= successFulRequestDuration();
	}

    public boolean isTapToCancelEnable() {
        return isTapToCancelEnable;
    }

    public void setTapToCancelEnable(boolean tapToCancelEnable) {
        isTapToCancelEnable = tapToCancelEnable;
    }

    /**
     * Same as isTapToCancelEnable; lets Kotlin callers write request.tapToCancelEnable.
     */
    public boolean getTapToCancelEnable() {
        return isTapToCancelEnable;
    }

    public void setHashToken(String token)
	{
		this.hashToken = token;
	}

	public String getHashToken()
	{
		return this.hashToken;
	}

	public boolean isHideLoading()
	{
		return hideLoading;
	}

	/**
	 * Returns this typed as BaseRequest, so later calls in a chain see only BaseRequest methods.
	 */
	public BaseRequest setHideLoading(boolean hideLoading)
	{
		this.hideLoading = hideLoading;
		return this;
	}
}
