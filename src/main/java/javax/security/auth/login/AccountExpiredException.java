package javax.security.auth.login;

/**
 * Subclass of LoginException, so catch blocks for LoginException also receive it; constructor
 * bodies are empty.
 */
public class AccountExpiredException extends LoginException {

    /**
     * Constructs an AccountExpiredException with no detail message.
     * A detail message is a String that describes this particular exception.
     */
    public AccountExpiredException() { }

    /**
     * Constructs an AccountExpiredException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     *
     * @param msg the detail message.
     */
    public AccountExpiredException(String msg) { }
}
