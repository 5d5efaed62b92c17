package javax.security.auth.login;

/**
 * Subclass of LoginException and so a checked GeneralSecurityException; both constructor bodies
 * are empty.
 */
public class FailedLoginException extends LoginException {

    /**
     * Constructs a FailedLoginException with no detail message.
     * A detail message is a String that describes this particular exception.
     *
     */
    public FailedLoginException() { }

    /**
     * Constructs a FailedLoginException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     *
     * @param msg the detail message.
     */
    public FailedLoginException(String msg) { }
}
