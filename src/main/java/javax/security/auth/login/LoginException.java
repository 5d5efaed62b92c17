package javax.security.auth.login;

import java.security.GeneralSecurityException;

/**
 * Extends GeneralSecurityException, making it and every login subclass here checked; msg is not
 * stored.
 */
public class LoginException extends GeneralSecurityException {

    /**
     * Constructs a LoginException with no detail message.
     * A detail message is a String that describes this particular exception.
     */
    public LoginException() { }

    /**
     * Constructs a LoginException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     *
     * @param msg the detail message.
     */
    public LoginException(String msg) { }
}
