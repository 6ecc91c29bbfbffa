/*
 * Lists login failure kinds, each with a numeric code, and converts between a kind, its position
 * in the declaration and a short message. The code and the position are separate values: getValue
 * gives the code, while getErrorId and getErrorById work on the position.
 */
package aero.panasonic.inflight.services.user.v2.login;

public enum Error {
    
    /// Generic Error.
    LOGIN_ERROR_UNKNOWN                 (900),
    
    /// Bad Request.
    LOGIN_ERROR_BAD_REQUEST             (1001),
    
    /// Internal Error.
    LOGIN_ERROR_INTERNAL_ERROR          (1002),
    
    /// Bad Response.
    LOGIN_ERROR_BAD_RESPONSE            (1003),
    
    /// Connection Error.
    LOGIN_ERROR_CONNECTION_ERROR        (1004),
    
    /// Service was not found.
    LOGIN_ERROR_SERVICE_NOT_FOUND       (1005),
    
    /// Invalid Credential.
    LOGIN_ERROR_INVALID_CREDENTIAL      (1006),
    
    /// Already Logged In.
    LOGIN_ERROR_ALREADY_LOGGED_IN       (1007),
    
    /// Not Logged In.
    LOGIN_ERROR_NOT_LOGGED_IN           (1008);
    
    /**
     * The numeric code from the declaration, e.g. 1006 for an invalid credential; it is not the
     * ordinal.
     */
    private int value;
    Error(int value) { this.value = value; }
    
    public final int getValue() { return value; }
    
    public final int getErrorId() { return ordinal(); }
    
    /**
     * Looks up by ordinal position, not by code: id 1 yields LOGIN_ERROR_BAD_REQUEST, while 9 or
     * any larger id, including a code such as 1006, falls back to LOGIN_ERROR_UNKNOWN.
     */
    public static Error getErrorById(int id) {
        
        if(id < values().length) {
            
            return values()[id];
            
        }
        
        return Error.LOGIN_ERROR_UNKNOWN;
        
    }
    
    public static String getErrorMessage(Error error) {
        String retError = "";
        
        switch(error){
            case LOGIN_ERROR_BAD_RESPONSE:
                retError =  "Invalid response from server.";
                break;
                
            case LOGIN_ERROR_CONNECTION_ERROR:
                retError =  "Connection Error";
                break;
                
            case LOGIN_ERROR_INVALID_CREDENTIAL:
                retError =  "Invalid user or password credential";
                break;
                
            case LOGIN_ERROR_UNKNOWN:
                retError =  "General Server Side error";
                break;
                
            // Reached for bad request, internal error, service not found, already logged in and
            // not logged in.
            default: // No specific message for this error.
                retError =  "Error code not found.";
                break;
                
        }
        
        return retError;
        
    }
    
}
