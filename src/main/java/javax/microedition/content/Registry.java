package javax.microedition.content;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The class Registry provides access to the registration information
 * for content handlers and is used to invoke them.
 */
public class Registry {

    /** The registry of each application, by its class name. */
    private static final Hashtable<String, Registry> registries = new Hashtable<String, Registry>();

    /** The registrations of all applications, which every registry shares. */
    private static final Vector<ContentHandlerServerImpl> handlers =
        new Vector<ContentHandlerServerImpl>();

    private final String classname;

    private final InvocationQueue responses = new InvocationQueue();

    private volatile ResponseListener listener;

    /**
     * Not publicly instantiable; instances come from {@link #getRegistry}.
     */
    Registry(String classname) {
        this.classname = classname;
    }

    /**
     * Gets the list of registered actions.
     *
     * @return String array with action strings
     */
    public String[] getActions() {
        return distinct(ContentHandlerServerImpl.ACTIONS);
    }

    /**
     * Gets the list of registered content handler IDs.
     *
     * @return String array containing the IDs
     */
    public String[] getIDs() {
        return distinct(ContentHandlerServerImpl.IDS);
    }

    /**
     * Gets the list of registered suffixes.
     *
     * @return String array of suffixes.
     */
    public String[] getSuffixes() {
        return distinct(ContentHandlerServerImpl.SUFFIXES);
    }

    /**
     * Gets the list of registered MIME types.
     *
     * @return String array with MIME type strings
     */
    public String[] getTypes() {
        return distinct(ContentHandlerServerImpl.TYPES);
    }

    /**
     * Gets every distinct value of one kind that is registered.
     *
     * @param kind an index of {@link ContentHandlerServerImpl#values}
     * @return the values, empty if there are none
     */
    private static String[] distinct(int kind) {
        Vector<String> found = new Vector<String>();
        synchronized (handlers) {
            for (ContentHandlerServerImpl handler : handlers) {
                String[] values = handler.values[kind];
                for (int i = 0; i < values.length; i++) {
                    if (!found.contains(values[i])) {
                        found.addElement(values[i]);
                    }
                }
            }
        }
        return found.toArray(new String[found.size()]);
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
        String ID = request.getID();
        String type = request.getType();
        String URL = request.getURL();
        String action = request.getAction();
        if (ID == null && type == null && URL == null) {
            throw new ContentHandlerException("The request has no ID, type or URL",
                                              ContentHandlerException.TYPE_UNKNOWN);
        }
        String invoker = getID();
        Vector<ContentHandler> found = new Vector<ContentHandler>();
        synchronized (handlers) {
            for (ContentHandlerServerImpl handler : handlers) {
                if ((ID != null ? ID.startsWith(handler.getID())
                     : type != null ? contains(handler.values[ContentHandlerServerImpl.TYPES], type, true)
                     : endsWithOne(URL, handler.values[ContentHandlerServerImpl.SUFFIXES]))
                    && (action == null
                        || contains(handler.values[ContentHandlerServerImpl.ACTIONS], action, false))
                    && handler.isAccessAllowed(invoker)) {
                    found.addElement(handler);
                }
            }
        }
        if (found.isEmpty()) {
            throw new ContentHandlerException("No content handler for the request",
                                              ContentHandlerException.NO_REGISTERED_HANDLER);
        }
        return found.toArray(new ContentHandler[found.size()]);
    }

    /**
     * Gets the content handlers that registered a value of one kind.
     *
     * @param kind an index of {@link ContentHandlerServerImpl#values}
     * @param value the value
     * @param ignoreCase true to ignore case when comparing
     * @return the content handlers, empty if there are none
     */
    private static ContentHandler[] select(int kind, String value, boolean ignoreCase) {
        Vector<ContentHandler> found = new Vector<ContentHandler>();
        synchronized (handlers) {
            for (ContentHandlerServerImpl handler : handlers) {
                if (contains(handler.values[kind], value, ignoreCase)) {
                    found.addElement(handler);
                }
            }
        }
        return found.toArray(new ContentHandler[found.size()]);
    }

    private static boolean contains(String[] values, String value, boolean ignoreCase) {
        for (int i = 0; i < values.length; i++) {
            if (ignoreCase ? values[i].equalsIgnoreCase(value) : values[i].equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean endsWithOne(String URL, String[] suffixes) {
        for (int i = 0; i < suffixes.length; i++) {
            int length = suffixes[i].length();
            if (URL.regionMatches(true, URL.length() - length, suffixes[i], 0, length)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns content handlers registered for the specified ACTION.
     *
     * @param action The associated ACTION
     * @return The content handlers registered for the action
     */
    public ContentHandler[] forAction(String action) {
        return select(ContentHandlerServerImpl.ACTIONS, action, false);
    }

    /**
     * Returns content handlers registered for the specified suffix.
     *
     * @param suffix file name suffix string
     * @return The content handlers registered for the suffix
     */
    public ContentHandler[] forSuffix(String suffix) {
        return select(ContentHandlerServerImpl.SUFFIXES, suffix, true);
    }

    /**
     * Returns content handlers registered for the specified MIME type.
     *
     * @param type MIME type string
     * @return The content handlers registered for the type
     */
    public ContentHandler[] forType(String type) {
        return select(ContentHandlerServerImpl.TYPES, type, true);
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
        // False means the caller is not asked to exit.
        return invoke(request, null);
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
        ContentHandlerServerImpl handler = (ContentHandlerServerImpl) findHandler(request)[0];
        Invocation copy = request.copy(handler.getID(), Invocation.ACTIVE);
        copy.invokingAppName = classname;
        copy.invokingID = getID();
        copy.previous = previous;
        request.status = Invocation.WAITING;
        if (previous != null) {
            previous.status = Invocation.HOLD;
        }
        handler.deliver(copy);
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
        ContentHandlerServerImpl handler = (ContentHandlerServerImpl) findHandler(request)[0];
        handler.deliver(request.copy(handler.getID(), Invocation.ACTIVE));
        return false;
    }

    /**
     * Removes the content handler registration identified by the <em>ID</em>.
     *
     * @param ID the <em>ID</em> of the content handler
     * @return true if the registration was removed
     */
    public boolean unregister(String ID) {
        synchronized (handlers) {
            ContentHandlerServerImpl handler = registered(classname);
            if (handler != null && handler.getID().equals(ID)) {
                return handlers.remove(handler);
            }
        }
        return false;
    }

    /**
     * Gets the <em>ID</em> of this registry.
     *
     * @return the <em>ID</em>
     */
    public String getID() {
        ContentHandlerServerImpl handler = registered(classname);
        return handler == null ? classname : handler.getID();
    }

    /**
     * Gets the content handler for the given <em>ID</em>.
     *
     * @param ID ID string of the content handler
     * @param exact true to require an exact match of the <em>ID</em>
     * @return Content handler with the specified <em>ID</em>
     */
    public ContentHandler forID(String ID, boolean exact) {
        synchronized (handlers) {
            for (ContentHandlerServerImpl handler : handlers) {
                if (exact ? handler.getID().equals(ID) : ID.startsWith(handler.getID())) {
                    return handler;
                }
            }
        }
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
        Class.forName(classname);
        if (ID == null) {
            ID = classname;
        }
        synchronized (handlers) {
            for (ContentHandlerServerImpl handler : handlers) {
                if (!handler.classname.equals(classname)
                    && (handler.getID().startsWith(ID) || ID.startsWith(handler.getID()))) {
                    throw new ContentHandlerException("ID " + ID + " clashes with " + handler.getID(),
                                                      ContentHandlerException.AMBIGUOUS);
                }
            }
            handlers.remove(registered(classname));
            ContentHandlerServerImpl server = new ContentHandlerServerImpl(classname, types, suffixes,
                                                                           actions, ID, accessAllowed);
            handlers.addElement(server);
            return server;
        }
    }

    /**
     * Gets the next Invocation response.
     *
     * @param wait true to wait for a response, false to return immediately
     *
     * @return the next response, or null if none is available
     */
    public Invocation getResponse(boolean wait) {
        return responses.take(wait);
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
        ContentHandlerServer server = registered(classname);
        if (server == null) {
            throw new ContentHandlerException("No content handler registered for " + classname,
                                              ContentHandlerException.NO_REGISTERED_HANDLER);
        }
        return server;
    }

    /**
     * Gets the registration of an application.
     *
     * @param classname the classname of the application
     * @return its registration, or null if it has none
     */
    private static ContentHandlerServerImpl registered(String classname) {
        synchronized (handlers) {
            for (ContentHandlerServerImpl handler : handlers) {
                if (handler.classname.equals(classname)) {
                    return handler;
                }
            }
        }
        return null;
    }

    /**
     * Gets the Registry for the given classname.
     *
     * @param  classname Classname of the application
     * @return the Registry instance
     */
    public static Registry getRegistry(String classname) {
        synchronized (registries) {
            Registry registry = registries.get(classname);
            if (registry == null) {
                registry = new Registry(classname);
                registries.put(classname, registry);
            }
            return registry;
        }
    }

    /**
     * Cancels a pending {@link #getResponse getResponse} call.
     */
    public void cancelGetResponse() {
        responses.cancel();
    }

    /**
     * Sets the listener to be notified when responses are available.
     *
     * @param listener <code>ResponseListener</code> object, or null to remove it
     */
    public void setListener(ResponseListener listener) {
        this.listener = listener;
        if (listener != null && !responses.isEmpty()) {
            listener.invocationResponseNotify(this);
        }
    }

    /**
     * Receives a response and tells the listener.
     *
     * @param response the response
     */
    void respond(Invocation response) {
        responses.put(response);
        ResponseListener l = listener;
        if (l != null) {
            l.invocationResponseNotify(this);
        }
    }
}
