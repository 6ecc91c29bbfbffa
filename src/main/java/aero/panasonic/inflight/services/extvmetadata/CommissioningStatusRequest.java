/*
 * Asks the external TV metadata service for the commissioning status and reports it to a single
 * listener. toExtvMetadataRequestParcelable builds the outgoing request, which carries only the
 * request type. The reply arrives in onExtvMetadataReceived as a Bundle. Its "data_response" JSON
 * string is parsed into a CommissioningStatus and handed to the listener through a posted
 * Runnable, and a reply without that key goes to the base class error path instead.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

final class CommissioningStatusRequest
  extends RequestBase
{
  private static final String TAG = "values";
  /**
   * Kept alongside the copy given to the base constructor so the callback can be made through the
   * typed onCommissioningStatusReceived method.
   */
  private ExtvMetadataV1.CommissioningStatusListener commissioningStatusListener;
  
  public CommissioningStatusRequest(ExtvMetadataController paramExtvMetadataController, ExtvMetadataV1.CommissioningStatusListener paramCommissioningStatusListener)
  {
    super(paramExtvMetadataController, RequestType.REQUEST_EXTV_METADATA_COMMISSIONING_STATUS, paramCommissioningStatusListener);
    this.commissioningStatusListener = paramCommissioningStatusListener;
  }
  
  /**
   * Static accessor that lets the anonymous Runnable in onExtvMetadataReceived reach the listener
   * field.
   */
  public static ExtvMetadataV1.CommissioningStatusListener getOnStationStatusReceived(CommissioningStatusRequest paramRequest)
  {
    return paramRequest.commissioningStatusListener;
  }
  
  /**
   * Reads the "commissioning_status" field and compares it, ignoring case, against each enum
   * constant's string in turn, and the first match wins. Every other outcome falls back to
   * NOT_COMMISSIONED. For "{}" the key test fails and the final return runs, and for text that is
   * not a JSON object the catch returns the same value, so callers never get null.
   */
  private static ExtvMetadataV1.CommissioningStatus parseCommissioningStatus(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.has("commissioning_status"))
      {
        String status = localJSONObject.getString("commissioning_status");
        if (status.equalsIgnoreCase(ExtvMetadataV1.CommissioningStatus.SUCCESSFUL.getCommissioningStatus())) {
          return ExtvMetadataV1.CommissioningStatus.SUCCESSFUL;
        }
        if (status.equalsIgnoreCase(ExtvMetadataV1.CommissioningStatus.FAILED.getCommissioningStatus())) {
          return ExtvMetadataV1.CommissioningStatus.FAILED;
        }
        if (status.equalsIgnoreCase(ExtvMetadataV1.CommissioningStatus.NOT_COMMISSIONED.getCommissioningStatus())) {
          return ExtvMetadataV1.CommissioningStatus.NOT_COMMISSIONED;
        }
        if (status.equalsIgnoreCase(ExtvMetadataV1.CommissioningStatus.EXPIRED.getCommissioningStatus())) {
          return ExtvMetadataV1.CommissioningStatus.EXPIRED;
        }
        if (status.equalsIgnoreCase(ExtvMetadataV1.CommissioningStatus.REVOKED.getCommissioningStatus())) {
          return ExtvMetadataV1.CommissioningStatus.REVOKED;
        }
        if (status.equalsIgnoreCase(ExtvMetadataV1.CommissioningStatus.IN_PROGRESS.getCommissioningStatus())) {
          return ExtvMetadataV1.CommissioningStatus.IN_PROGRESS;
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      Log.e(TAG, "parsing json error, which is not with a legal json object format");
      Log.e(TAG, "json string: " + paramString);
      return ExtvMetadataV1.CommissioningStatus.NOT_COMMISSIONED;
    }
    return ExtvMetadataV1.CommissioningStatus.NOT_COMMISSIONED;
  }
  
  @Override
  public final void post(Runnable paramRunnable)
  {
    super.post(paramRunnable);
  }
  
  /**
   * Base class hook for raw JSON; it delegates to the same parser, so both paths map input the
   * same way.
   */
  @Override
  public final Object parsingJson(String paramString)
  {
    return parseCommissioningStatus(paramString);
  }
  
  @Override
  public final ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable()
  {
    return new ExtvMetadataRequestParcelable(RequestType.REQUEST_EXTV_METADATA_COMMISSIONING_STATUS);
  }
  
  @Override
  public final void onExtvMetadataReceived(Bundle paramBundle)
  {
    Log.v(TAG, "onExtvMetadataReceived for Commissioning status: " + paramBundle);
    if (paramBundle.containsKey("data_response"))
    {
      // Parsing happens before posting, so the Runnable only captures the finished enum value.
      final ExtvMetadataV1.CommissioningStatus commissioningStatus = parseCommissioningStatus(paramBundle.getString("data_response"));
      post(new Runnable()
      {
        public final void run()
        {
          CommissioningStatusRequest.getOnStationStatusReceived(CommissioningStatusRequest.this).onCommissioningStatusReceived(commissioningStatus);
        }
      });
      return;
    }
    // A Bundle without "data_response" is reported as an error with no detail instead of as a
    // status.
    super.onExtvMetadataError(null);
  }
}
