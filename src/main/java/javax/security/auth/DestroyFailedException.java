package javax.security.auth;

/**
 * Checked exception; both constructors have empty bodies, so no message is kept regardless of
 * which one is called.
 */
public class DestroyFailedException extends Exception {

    /**
     * Constructs a DestroyFailedException.
     *
     *
     */
    public DestroyFailedException() { }

    /**
     * Constructs a DestroyFailedException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     *
     * @param msg the detail message.
     */
    public DestroyFailedException(String msg) { }

}
