package javax.microedition.content;

/**
 * A content handler that receives and processes invocation requests.
 */
public interface ContentHandlerServer extends ContentHandler {

    /**
     * Finishes processing of a request invocation.
     *
     * @param response The invocation being finished
     * @param status The final status of the invocation
     * @return true if the application should exit
     */
    boolean finish(Invocation response,
            int status);

    /**
     * Checks whether the given authority is allowed to access this handler.
     * @param authority An authority ID
     * @return True if the authority is allowed, false if not.
     */
    boolean isAccessAllowed(String authority);

    /**
     * Gets the number of authorities allowed to access this handler.
     * @return The number of allowed authorities.
     */
    int accessAllowedCount();

    /**
     * Returns the allowed authority at the specified index.
     * @param index The authority index, less than {@link #accessAllowedCount}.
     * @return The allowed authority.
     */
    String getAccessAllowed(int index);

    /**
     * Gets the next Invocation request pending for this handler.
     *
     * @param wait true to wait for a request, false to return immediately
     * @return The next request, or null if none is available
     */
    Invocation getRequest(boolean wait);

    /**
     * Cancels a pending {@link #getRequest getRequest} call.
     */
    void cancelGetRequest();

    /**
     * Sets the listener to be notified when new requests are available.
     *
     * @param listener The listener, or <code>null</code> to remove it
     */
    void setListener(RequestListener listener);

}
