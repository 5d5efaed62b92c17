package javax.microedition.content;

import java.io.IOException;

/**
 * The class Registry provides access to the registration information
 * for content handlers and is used to invoke them.
 */
public class Registry {

    /**
     * Not publicly instantiable; instances come from {@link #getRegistry}.
     */
    Registry() {
    }

    /**
     * Gets the list of registered actions.
     *
     * @return String array with action strings
     */
    public String[] getActions() {
        // Every query here returns null rather than an empty array, so a caller that iterates the
        // result must check for null first.
        return null;
    }

    /**
     * Gets the list of registered content handler IDs.
     *
     * @return String array containing the IDs
     */
    public String[] getIDs() {
        return null;
    }

    /**
     * Gets the list of registered suffixes.
     *
     * @return String array of suffixes.
     */
    public String[] getSuffixes() {
        return null;
    }

    /**
     * Gets the list of registered MIME types.
     *
     * @return String array with MIME type strings
     */
    public String[] getTypes() {
        return null;
    }

    /**
     * Finds the content handlers that can handle an <code>Invocation</code>.
     *
     * @param request The Invocation prototype
     * @return The content handlers that can be used to process this
     * <code>Invocation</code>
     * @throws IOException if the handlers could not be determined
     */
    public ContentHandler[] findHandler(Invocation request)
           throws IOException {
        // Returns null rather than throwing ContentHandlerException, so the case where no handler
        // is found cannot be told apart from a failed lookup.
        return null;
    }

    /**
     * Returns content handlers registered for the specified ACTION.
     *
     * @param action The associated ACTION
     * @return The content handlers registered for the action
     */
    public ContentHandler[] forAction(String action) {
        return null;
    }

    /**
     * Returns content handlers registered for the specified suffix.
     *
     * @param suffix file name suffix string
     * @return The content handlers registered for the suffix
     */
    public ContentHandler[] forSuffix(String suffix) {
        return null;
    }

    /**
     * Returns content handlers registered for the specified MIME type.
     *
     * @param type MIME type string
     * @return The content handlers registered for the type
     */
    public ContentHandler[] forType(String type) {
        return null;
    }

    /**
     * Invokes a content handler with the given request.
     *
     * @param request A request <code>Invocation</code>.
     * @throws java.io.IOException if the invocation fails
     *
     * @return true if the calling application should exit
     */
    public boolean invoke(Invocation request) throws IOException {
        // False means the caller is not asked to exit; no exception is ever thrown, whatever the
        // request.
        return false;
    }

    /**
     * Invokes a content handler with the given request, chained to
     * a previous invocation.
     *
     * @param request A request <code>Invocation</code>.
     * @param previous The previous <code>Invocation</code>
     * @throws java.io.IOException if the invocation fails
     *
     * @return true if the calling application should exit
     */
    public boolean invoke(Invocation request, Invocation previous) throws IOException {
        // The previous invocation is ignored, so no chaining is recorded and getPrevious on the
        // request stays null.
        return false;
    }

    /**
     * Re-invokes a previously received request.
     *
     * @param request A request <code>Invocation</code>
     * @throws java.io.IOException if the invocation fails
     * @return true if the calling application should exit
     */
    public boolean reinvoke(Invocation request) throws IOException {
        return false;
    }

    /**
     * Removes the content handler registration identified by the <em>ID</em>.
     *
     * @param ID the <em>ID</em> of the content handler
     * @return true if the registration was removed
     */
    public boolean unregister(String ID) {
        // Always false, so every ID reads as not having been registered.
        return false;
    }

    /**
     * Gets the <em>ID</em> of this registry.
     *
     * @return the <em>ID</em>
     */
    public String getID() {
        return null;
    }

    /**
     * Gets the content handler for the given <em>ID</em>.
     *
     * @param ID ID string of the content handler
     * @param exact true to require an exact match of the <em>ID</em>
     * @return Content handler with the specified <em>ID</em>
     */
    public ContentHandler forID(String ID, boolean exact) {
        // Null for every ID, whether exact is true or false.
        return null;
    }

    /**
     * Registers a content handler.
     *
     * @param classname Classname of the application for this content handler.
     * @param types array of content types
     * @param suffixes array of file name suffixes
     * @param actions array of ACTION strings
     * @param map array of action name maps
     * @param ID the content handler ID
     * @param accessAllowed array of allowed authorities
     * @return The registered content handler server
     * @throws ClassNotFoundException if the class cannot be found
     * @throws ContentHandlerException if the registration fails
     */
    public ContentHandlerServer register(String classname, String types[], String suffixes[],
                                   String actions[], ActionNameMap map[],
                                   String ID, String accessAllowed[])
        throws java.lang.ClassNotFoundException,
               ContentHandlerException {
        // Returns null without throwing either declared exception, so a registration that reports
        // success still gives no server to call finish or getRequest on.
        return null;
    }

    /**
     * Gets the next Invocation response.
     *
     * @param wait true to wait for a response, false to return immediately
     *
     * @return the next response, or null if none is available
     */
    public Invocation getResponse(boolean wait) {
        // Returns null at once even when wait is true, so a waiting loop will spin rather than
        // block.
        return null;
    }

    /**
     * Gets the content handler server registered for the given classname.
     *
     * @param classname the classname of the content handler
     * @return The content handler server
     * @throws ContentHandlerException if the server cannot be obtained
     */
    public static ContentHandlerServer getServer(String classname)
                         throws ContentHandlerException {
        // Returns null rather than throwing ContentHandlerException, so a null check is the only
        // way to see the failure.
        return null;
    }
    /**
     * Gets the Registry for the given classname.
     *
     * @param  classname Classname of the application
     * @return the Registry instance
     */
    public static Registry getRegistry(String classname) {
        // Static factory that always returns null; since the constructor is package-private, no
        // other Registry can be obtained, so a caller must handle null.
        return null;
    }

    /**
     * Cancels a pending {@link #getResponse getResponse} call.
     */
    public void cancelGetResponse() {

    }

    /**
     * Sets the listener to be notified when responses are available.
     *
     * @param listener <code>ResponseListener</code> object, or null to remove it
     */
    public void setListener(ResponseListener listener) {

    }
}
