package javax.microedition.content;

/**
 * Is told when a registry has a new response.
 */
public interface ResponseListener {

    /**
     * Called when a response is available from the registry.
     *
     * @param registry the registry with the response
     */
    void invocationResponseNotify(Registry registry);
}
