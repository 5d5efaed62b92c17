package javax.security.auth.login;

/**
 * Subclass of LoginException, so a LoginException handler also catches it; neither constructor
 * stores msg.
 */
public class CredentialExpiredException extends LoginException {

    /**
     * Constructs a CredentialExpiredException with no detail message.
     * A detail message is a String that describes this particular exception.
     */
    public CredentialExpiredException() { }

    /**
     * Constructs a CredentialExpiredException with the specified detail
     * message. A detail message is a String that describes this particular
     * exception.
     *
     * @param msg the detail message.
     */
    public CredentialExpiredException(String msg) { }
}
