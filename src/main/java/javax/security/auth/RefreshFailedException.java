package javax.security.auth;

/**
 * Checked exception; both constructors have empty bodies, so the msg argument is dropped and never
 * stored.
 */
public class RefreshFailedException extends Exception {

    /**
     * Constructs a RefreshFailedException with no detail message.
     * A detail message is a String that describes this particular
     * exception.
     **/
    public RefreshFailedException() { }

    /**
     * Constructs a RefreshFailedException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     *
     * @param msg the detail message.
     **/
    public RefreshFailedException(String msg) { }
}
