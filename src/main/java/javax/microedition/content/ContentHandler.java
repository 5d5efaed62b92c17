package javax.microedition.content;

/**
 * A registered content handler, as the clients of a {@link Registry} see it.
 */
public interface ContentHandler {

    /**
     * Gets the ID of this content handler.
     *
     * @return the ID, which an {@link Invocation} names to be sent to this handler
     */
    String getID();
}
