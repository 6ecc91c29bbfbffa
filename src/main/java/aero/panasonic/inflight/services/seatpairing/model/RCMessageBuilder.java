package aero.panasonic.inflight.services.seatpairing.model;

/**
 * Builds the JSON sent to the seat. Every message carries type, version 2.0 and methodname, plus
 * args when given. A JSONException is logged and the partly built object is returned.
 */
public class RCMessageBuilder
{

    /**
     * Build a simple JSON Object representing a message.
     *
     * @param type        the type of the message
     * @param methodName  the name of the method to be executed
     * @param messageArgs the list of args to be sent
     * @return the built JSONObject to be sent
     */
    public static org.json.JSONObject buildMessage(String type,
                                                    String methodName,
                                                    org.json.JSONObject messageArgs)
    {
        org.json.JSONObject message = new org.json.JSONObject();
        try
        {
            message.put(RCMessage.JsonKey.TYPE, type);
            // A literal, not RCMessage.CURRENT_VERSION, so both must change together.
            message.put(RCMessage.JsonKey.VERSION, "2.0");
            message.put(RCMessage.JsonKey.METHOD_NAME, methodName);
            // With null args the key is left out entirely rather than sent as null.
            if (messageArgs != null)
                message.put(RCMessage.JsonKey.ARGS, messageArgs);
        }
        catch (org.json.JSONException e)
        {
            aero.panasonic.inflight.services.utils.Log.exception(e);
        }
        return message;
    }

    /**
     * Builds a request JSON Object.
     *
     * @param methodName  the method to be executed
     * @param messageArgs the args to be sent
     */
    public static org.json.JSONObject buildRequest(String methodName, org.json.JSONObject messageArgs)
    {
        // Requests and property syncs differ only in this type string.
        return buildMessage("jsonwsp/request", methodName, messageArgs);
    }

    /**
     * Builds a property sync JSON Object.
     *
     * @param methodName  the method to be executed
     * @param jsonObject the args to be sent
     */
    public static org.json.JSONObject buildPropertySync(String methodName, org.json.JSONObject jsonObject)
    {
        return buildMessage("jsonwsp/propertySync", methodName, jsonObject);
    }

    public static org.json.JSONObject buildGetProperty(String propertyName)
    {
        return buildGetProperty(propertyName, null);
    }

    /**
     * Builds a getProperty property sync message.
     *
     * @param propertyName the name of the property to get
     * @param extras optional extra arguments, may be null
     * @return The {@link org.json.JSONObject} representing the built message
     */

    public static org.json.JSONObject buildGetProperty(String propertyName, org.json.JSONObject extras)
    {
        // Example: ("volume", null) gives
        // {"type":"jsonwsp/propertySync","version":"2.0","methodname":"getProperty","args":{"name":"volume"}}.
        org.json.JSONObject args = new org.json.JSONObject();
        try
        {
            args.put("name", propertyName);
            if (extras != null)
                args.put("extras", extras);
        }
        catch (org.json.JSONException e)
        {
            aero.panasonic.inflight.services.utils.Log.exception(e);
        }
        return buildPropertySync(RCMessage.MethodName.GET_PROPERTY, args);
    }

    /**
     * Builds a setProperty property sync message.
     *
     * @param args the args of the property: name, value
     * @return the built JSONObject representing the message
     */
    public static org.json.JSONObject buildSetProperty(org.json.JSONObject args)
    {
        return buildPropertySync(RCMessage.MethodName.SET_PROPERTY, args);
    }

    /**
     * Builds a mediaQueueControl request.
     *
     * @param operationName the operation to be performed
     * @param operationArgs the args related to the operation
     * @return the built JSONObject representing the request
     */
    public static org.json.JSONObject buildQueueControl(String operationName, org.json.JSONObject operationArgs)
    {
        // The operation is nested one level down: args becomes {"operation": name,
        // "operation_args": operationArgs}. operation_args is omitted when null.
        return buildRequest(RCMessage.MethodName.MEDIA_QUEUE_CNTRL, createOperation(operationName, operationArgs));
    }

    /**
     * Builds a launchMedia request.
     *
     * @param args the args related to the media request
     * @return The {@link org.json.JSONObject} representing the built request
     */

    public static org.json.JSONObject buildLaunchMedia(org.json.JSONObject args)
    {
        return buildRequest(RCMessage.MethodName.LAUNCH_MEDIA, args);
    }


    /**
     * Builds a controlHID request.
     *
     * @param args the args of the HID command
     */
    public static org.json.JSONObject buildControlHID(org.json.JSONObject args)
    {
        return buildRequest(RCMessage.MethodName.CONTROL_HID, args);
    }

    public static org.json.JSONObject buildControlMedia(org.json.JSONObject args)
    {
        return buildRequest(RCMessage.MethodName.CNTRL_MEDIA, args);
    }

    /**
     * A null target removes the key, because put with a null value deletes the mapping.
     */
    public static org.json.JSONObject buildControlMedia(String cmd, String target)
    {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try
        {
            jsonObject.put("value", cmd);
            jsonObject.put("target", target);
        }
        catch (org.json.JSONException e)
        {
            aero.panasonic.inflight.services.utils.Log.exception(e);
        }

        return buildRequest(RCMessage.MethodName.CNTRL_MEDIA, jsonObject);
    }

    public static org.json.JSONObject buildControlMedia(String cmd, org.json.JSONObject cmdArgs, String target)
    {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try
        {
            jsonObject.put("value", cmd);
            jsonObject.put("target", target);
            // A null cmdArgs leaves value_args out for the same reason.
            jsonObject.put("value_args", cmdArgs);
        }
        catch (org.json.JSONException e)
        {
            aero.panasonic.inflight.services.utils.Log.exception(e);
        }

        return buildRequest(RCMessage.MethodName.CNTRL_MEDIA, jsonObject);
    }

    /**
     * Creates an operation object holding the operation name and its optional args.
     *
     * @param name  the operation name
     * @param value the operation args, may be null
     * @return the jsonobject instance created
     */
    public static org.json.JSONObject createOperation(String name, org.json.JSONObject value)
    {
        // Shared by queue and favorites control. A null value sends only the operation name.
        org.json.JSONObject json = new org.json.JSONObject();
        try
        {
            json.put("operation", name);
            if (value != null)
                json.put("operation_args", value);
        }
        catch (org.json.JSONException error)
        {
            aero.panasonic.inflight.services.utils.Log.e(
                    "SeatParing",
                    "error while building json object in RemoteControlMEssage.createOperation(): " + error.toString());
        }
        return json;
    }

    /**
     * The volume is sent as a string under value, not as a number.
     */
    public static org.json.JSONObject buildSetVolume(String volume, String target)
    {
        org.json.JSONObject json = new org.json.JSONObject();
        try
        {
            json.put("value", volume);
            json.put("target", target);
        }
        catch (org.json.JSONException e)
        {
            aero.panasonic.inflight.services.utils.Log.exception(e);
        }
        return buildRequest(RCMessage.MethodName.SET_VOLUME, json);
    }

    public static org.json.JSONObject buildFavoritesControl(String operationName, org.json.JSONObject operationArgs)
    {
        // Same envelope as buildQueueControl, under favoritesListControl.
        return buildRequest(RCMessage.MethodName.FAV_LIST_CNTRL, createOperation(operationName, operationArgs));
    }
}
