package javax.microedition.content;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;

/**
 * A request to a content handler, or its response: the content's URL and type, the action, the
 * arguments and data, and the status of the invocation.
 */
public final class Invocation {

    private String URL;
    private String type;
    private String action;
    private boolean responseRequired;
    private String ID;
    private String[] args = new String[0];
    private byte[] data = new byte[0];

    /** The status; the registry sets it as the invocation goes on. */
    int status = INIT;

    /** The invocation that this one was chained to, if any. */
    Invocation previous;

    /** The class name and the ID of the application that invoked this request. */
    String invokingAppName;
    String invokingID;

    // Status codes of an invocation.

    public static final int INIT         = 1;

    /**
     * The status codes run from 1 to 8 with no gaps.
     */
    public static final int ACTIVE       = 2;

    public static final int WAITING      = 3;

    public static final int HOLD         = 4;

    public static final int OK           = 5;

    public static final int CANCELLED    = 6;

    public static final int ERROR        = 7;

    /**
     * INITIATED is the highest code at 8, so a range check on a status would span 1 through 8.
     */
    public static final int INITIATED    = 8;

    /**
     * Constructs an Invocation object.
     */
    public Invocation() {
        this(null, null, null, true, null);
    }

    /**
     * Constructs an Invocation object with the specified URL.
     * @param URL The data URL
     */
    public Invocation(String URL) {
        this(URL, null, null, true, null);
    }

    /**
     * Constructs an invocation object with the specified URL and
     * content type. See {@link Invocation#setType} for more detail.
     * @param URL The data URL
     * @param type The content type
     */
    public Invocation(String URL, String type) {
        this(URL, type, null, true, null);
    }

    /**
     * Constructs an invocation object with the specified URL, body type
     * and action. See {@link Invocation#setType} and
     * {@link Invocation#setAction} for more detail.
     * @param URL The invocation URL
     * @param type The content type
     * @param action The action request
     */
    public Invocation(String URL, String type, String action) {
        this(URL, type, action, true, null);
    }

    /**
     * Constructs an Invocation object with the specified
     * URL, body type, action, response flag, and ID.
     * @param URL The invocation URL
     * @param type The content type
     * @param action The desired action
     * @param responseRequired If true, the response is requested
     * @param ID The invocation ID or null.
     */
    public Invocation(String URL, String type, String action,
                      boolean responseRequired,
                      String ID) {
        this.URL = URL;
        this.type = type;
        this.action = action;
        this.responseRequired = responseRequired;
        this.ID = ID;
    }

    /**
     * Copies the values of this Invocation, its invoker and its previous one.
     * @param ID The ID of the copy
     * @param status The status of the copy
     * @return The copy
     */
    Invocation copy(String ID, int status) {
        Invocation copy = new Invocation(URL, type, action, responseRequired, ID);
        copy.args = args;
        copy.data = data;
        copy.status = status;
        copy.previous = previous;
        copy.invokingAppName = invokingAppName;
        copy.invokingID = invokingID;
        return copy;
    }

    /**
     * Gets the body of the Invocation.
     * @return The byte array containing Invocation body
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Retrieves the arguments associated with the Invocation.
     * @return String array of the Invocation arguments
     */
    public String[] getArgs() {
        return args;
    }

    /**
     * Retrieves whether a response is requested.
     *
     * @return true if a response is requested.
     */
    public boolean getResponseRequired() {
        return responseRequired;
    }

    /**
     * Gets the current status of the Invocation.
     *
     * @return The status of the Invocation
     */
    public int getStatus() {
        return status;
    }

    /**
     * Finds the type of the data.
     *
     * @return The type of the data
     *
     * @exception java.io.IOException If an I/O error occurs while
     * determining the type
     */
    public String findType() throws IOException {
        if (type == null && URL != null) {
            Connection connection = open(false);
            try {
                if (connection instanceof ContentConnection) {
                    type = ((ContentConnection) connection).getType();
                }
            } finally {
                connection.close();
            }
        }
        if (type == null) {
            throw new ContentHandlerException("The type of " + URL + " is unknown",
                                              ContentHandlerException.TYPE_UNKNOWN);
        }
        return type;
    }

    /**
     * Returns the action to be performed on the data.
     *
     * @return The action to be performed
     */
    public String getAction() {
        return action;
    }

    /**
     * Returns the ID of the Invocation.
     *
     * @return The invocation identifier
     */
    public String getID() {
        return ID;
    }

    /**
     * Returns the name of the application which invoked this request.
     *
     * @return Invoking application name or null if no
     * invoking application
     */
    public String getInvokingAppName() {
        return invokingAppName;
    }


    /**
     * Returns the authority of the application which invoked this request.
     * @return Authority of the application which invoked this invocation
     */
    public String getInvokingAuthority() {
        return null;
    }

    /**
     * Returns the ID of the application which invoked this request.
     *
     * @return Invoking application identifier.
     */
    public String getInvokingID() {
        return invokingID;
    }

    /**
     * Gets the content type of this Invocation, in
     * MIME media format, e.g. "image/jpeg".
     *
     * @return The MIME type of the Invocation content
     */
    public String getType() {
        return type;
    }

    /**
     * Gets the URL of the content object. The URL indicates the content
     * that the action is to be performed on.
     *
     * @return The data URL
     */
    public String getURL() {
        return URL;
    }

    /**
     * Gets the Invocation prior to this one.
     *
     * @return The prior invocation, if any.
     */
    public Invocation getPrevious() {
        return previous;
    }

    /**
     * Opens a connection to a resource designated by the URL contained
     * in the <code>Invocation</code>.
     *
     * @param timeouts A flag to indicate that the caller wants timeout exceptions
     *
     * @return An open connection to the data contents.
     * @exception java.io.IOException If an I/O error occurs
     */
    public Connection open(boolean timeouts) throws IOException {
        return Connector.open(URL, Connector.READ, timeouts);
    }

    /**
     * Sets the ACTION string for this Invocation.
     * @param action The action to be performed on the data
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Specifies the arguments as an array to the receiver
     * of the Invocation.
     * @param args The Invocation arguments
     */
    public void setArgs(String[] args) {
        this.args = args;
    }

    /**
     * Sets the username and password for this
     * <code>Invocation</code> to be used for authentication if needed.
     *
     * @param username A user name to authenticate client system
     * @param password A password to authenticate client system
     */
    public void setCredentials(String username, char[] password ) {
    }

    /**
     * Sets the data for this Invocation.
     *
     * @param data The data to be sent
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Sets the <em>ID</em> of the content handler for this Invocation.
     *
     * @param ID The content handler ID.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Sets whether a response is required for this Invocation.
     *
     * @param response Set to true if a response is requested. Otherwise,
     *                 set to false
     */
    public void setResponseRequired(boolean response) {
        this.responseRequired = response;
    }

    /**
     * Sets the content type of this Invocation, in
     * MIME media format, e.g. "image/jpeg".
     *
     * @param type the MIME type of the Invocation content
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets the URL of the source of the data.
     *
     * @param URL the data URL
     */
    public void setURL(String URL) {
        this.URL = URL;
    }
}
