package javax.microedition.content;

/**
 * The registration of a content handler and the requests sent to it; {@link Registry#register}
 * creates it.
 */
class ContentHandlerServerImpl implements ContentHandlerServer {

    /** Indexes of {@link #values}: the types, the suffixes, the actions and the ID. */
    static final int TYPES = 0, SUFFIXES = 1, ACTIONS = 2, IDS = 3;

    final String classname;

    /** The types, suffixes and actions registered, and the ID alone; none is null. */
    final String[][] values;

    private final String[] accessAllowed;

    private final InvocationQueue requests = new InvocationQueue();
    private volatile RequestListener listener;

    ContentHandlerServerImpl(String classname, String[] types, String[] suffixes,
                             String[] actions, String ID, String[] accessAllowed) {
        this.classname = classname;
        // A null array becomes empty, so lookups need no null checks; values[IDS] always has
        // exactly one entry.
        this.values = new String[][] {orNone(types), orNone(suffixes), orNone(actions), {ID}};
        this.accessAllowed = orNone(accessAllowed);
    }

    private static String[] orNone(String[] values) {
        return values == null ? new String[0] : values;
    }

    public String getID() {
        return values[IDS][0];
    }

    /**
     * Hands a request to this handler and tells its listener.
     *
     * @param request the request
     */
    void deliver(Invocation request) {
        // The request is queued before the listener is told, so the listener can take it with
        // getRequest(false).
        requests.put(request);
        RequestListener l = listener;
        if (l != null) {
            l.invocationRequestNotify(this);
        }
    }

    public boolean finish(Invocation response, int status) {
        // Only OK, CANCELLED and INITIATED end a request; ERROR, for example, throws here and
        // leaves the invocation ACTIVE.
        if (status != Invocation.OK && status != Invocation.CANCELLED
                && status != Invocation.INITIATED) {
            throw new IllegalArgumentException("Status " + status + " does not finish");
        }
        // Once finished, the status is no longer ACTIVE or HOLD, so a second finish throws.
        if (response.status != Invocation.ACTIVE && response.status != Invocation.HOLD) {
            throw new IllegalStateException("Invocation is neither ACTIVE nor HOLD");
        }
        response.status = status;
        if (response.getResponseRequired()) {
            // The response goes to the registry named by invokingAppName, even after a reinvoke.
            Registry.getRegistry(response.invokingAppName).respond(response.copy(response.getID(), status));
        }
        return false;
    }

    public boolean isAccessAllowed(String authority) {
        for (int i = 0; i < accessAllowed.length; i++) {
            // This is a prefix test: "org.trusted" admits "org.trusted.app". An empty list admits
            // every authority.
            if (authority.startsWith(accessAllowed[i])) {
                return true;
            }
        }
        return accessAllowed.length == 0;
    }

    public int accessAllowedCount() {
        return accessAllowed.length;
    }

    public String getAccessAllowed(int index) {
        return accessAllowed[index];
    }

    public Invocation getRequest(boolean wait) {
        return requests.take(wait);
    }

    public void cancelGetRequest() {
        requests.cancel();
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
        // A listener set after requests arrived is told of them at once.
        if (listener != null && !requests.isEmpty()) {
            listener.invocationRequestNotify(this);
        }
    }
}
