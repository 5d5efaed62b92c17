package javax.microedition.content;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Every getter returns a fixed default and every setter discards its argument, so a value set on
 * an Invocation is never read back.
 */
public final class Invocation {

    // Status codes of an invocation.

    public static final int INIT         = 1;

    /**
     * The status codes run from 1 to 8 with no gaps; getStatus returns 0, which is outside that
     * range.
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
    }

    /**
     * Constructs an Invocation object with the specified URL.
     * @param URL The data URL
     */
    public Invocation(String URL) {
    }

    /**
     * Constructs an invocation object with the specified URL and
     * content type. See {@link Invocation#setType} for more detail.
     * @param URL The data URL
     * @param type The content type
     */
    public Invocation(String URL, String type) {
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
    }

    /**
     * Gets the body of the Invocation.
     * @return The byte array containing Invocation body
     */
    public byte[] getData() {
        // Always null rather than an empty array, so callers must check for null before reading
        // the length.
        return null;
    }

    /**
     * Retrieves the arguments associated with the Invocation.
     * @return String array of the Invocation arguments
     */
    public String[] getArgs() {
        // Always null, even after setArgs has been called.
        return null;
    }

    /**
     * Retrieves whether a response is requested.
     *
     * @return true if a response is requested.
     */
    public boolean getResponseRequired() {
        // Always false, even after setResponseRequired(true) or a constructor that passed true.
        return false;
    }

    /**
     * Gets the current status of the Invocation.
     *
     * @return The status of the Invocation
     */
    public int getStatus() {
        // Always 0, which is none of the status constants, so comparisons against INIT through
        // INITIATED are all false.
        return 0;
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
        // Returns null without throwing, so a caller that relies on the IOException to detect an
        // unknown type will not see it.
        return null;
    }

    /**
     * Returns the action to be performed on the data.
     *
     * @return The action to be performed
     */
    public String getAction() {
        return null;
    }

    /**
     * Returns the ID of the Invocation.
     *
     * @return The invocation identifier
     */
    public String getID() {
        return null;
    }

    /**
     * Returns the name of the application which invoked this request.
     *
     * @return Invoking application name or null if no
     * invoking application
     */
    public String getInvokingAppName() {
        return null;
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
        return null;
    }

    /**
     * Gets the content type of this Invocation, in
     * MIME media format, e.g. "image/jpeg".
     *
     * @return The MIME type of the Invocation content
     */
    public String getType() {
        return null;
    }

    /**
     * Gets the URL of the content object. The URL indicates the content
     * that the action is to be performed on.
     *
     * @return The data URL
     */
    public String getURL() {
        return null;
    }

    /**
     * Gets the Invocation prior to this one.
     *
     * @return The prior invocation, if any.
     */
    public Invocation getPrevious() {
        // Always null, so a walk back through prior invocations stops at once.
        return null;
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
        // Returns null without throwing, so a caller that goes straight on to use the Connection
        // will fail with a NullPointerException.
        return null;
    }

    /**
     * Sets the ACTION string for this Invocation.
     * @param action The action to be performed on the data
     */
    public void setAction(String action) {
    }

    /**
     * Specifies the arguments as an array to the receiver
     * of the Invocation.
     * @param args The Invocation arguments
     */
    public void setArgs(String[] args) {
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
    }

    /**
     * Sets the <em>ID</em> of the content handler for this Invocation.
     *
     * @param ID The content handler ID.
     */
    public void setID(String ID) {
    }

    /**
     * Sets whether a response is required for this Invocation.
     *
     * @param response Set to true if a response is requested. Otherwise,
     *                 set to false
     */
    public void setResponseRequired(boolean response) {
    }

    /**
     * Sets the content type of this Invocation, in
     * MIME media format, e.g. "image/jpeg".
     *
     * @param type the MIME type of the Invocation content
     */
    public void setType(String type) {
    }

    /**
     * Sets the URL of the source of the data.
     *
     * @param URL the data URL
     */
    public void setURL(String URL) {
    }
}
