/*
 * Lists login states, each with a numeric code from 900 to 903, and converts between a state, its
 * position in the declaration and a message text. As with the login errors, lookup by id uses the
 * ordinal rather than the code.
 */
package aero.panasonic.inflight.services.user.v2.login;

public enum LoginState {
    
    // Unknown state
    LOGIN_STATE_UNKNOWN             (900),
    
    // Login state: Logged in.
    LOGIN_STATE_LOGGED_IN           (901),
    
    // Login state: Not logged in.
    LOGIN_STATE_NOT_LOGGED_IN       (902),
    
    // Login state: Locked.
    LOGIN_STATE_LOCKED             (903);
    
    private int value;
    LoginState(int value) { this.value = value; }
    
    public final int getValue() { return value; }
    
    public final int getStateId() { return ordinal(); }
    
    /**
     * The id is the ordinal: 0 gives LOGIN_STATE_UNKNOWN and 3 gives LOGIN_STATE_LOCKED, while 4
     * or above, such as the code 901, gives LOGIN_STATE_UNKNOWN.
     */
    public static LoginState getStateById(int id) {
        
        if(id < values().length) {
            
            return values()[id];
            
        }
        
        return LoginState.LOGIN_STATE_UNKNOWN;
        
    }
    
    public static String getSTATEMessage(LoginState state) {
        String retError = "";
        
        switch(state) {
            case LOGIN_STATE_UNKNOWN:
                retError =  "State is unknown.";
                break;
                
            case LOGIN_STATE_NOT_LOGGED_IN:
                retError =  "User is not logged in.";
                
                break;
            case LOGIN_STATE_LOCKED:
                retError =  "State is locked.";
                
                break;
            case LOGIN_STATE_LOGGED_IN:
                retError =  "User is logged in.";
                
                break;
            // Every constant has its own case above, so no current state reaches this branch.
            default: // Could not find the state.
                retError =  "state not found.";
                break;
        }
        
        return retError;
        
    }
}
