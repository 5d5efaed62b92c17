package javax.microedition.content;

/**
 * Is told when a content handler server has a new request.
 */
public interface RequestListener {

    /**
     * Called when a request is available from the handler.
     *
     * @param handler the content handler server with the request
     */
    void invocationRequestNotify(ContentHandlerServer handler);
}
