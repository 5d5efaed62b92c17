package javax.microedition.content;

import java.io.IOException;

/**
 * Signals an error while looking up or using a content handler.
 */
public class ContentHandlerException extends IOException {

    private final int code;

    /**
     * Constructs an exception with the error code and its meaning.
     *
     * @param message Describes the reason for the exception
     * @param code Indicates more detail about the error condition
     */
    public ContentHandlerException(String message, int code) {
        super(message);
        this.code = code;
    }

    /**
     * Identifies the particular exception.
     *
     * @return The exception {@link #NO_REGISTERED_HANDLER}, {@link #TYPE_UNKNOWN}
     *   or {@link #AMBIGUOUS}
     */
    public int getErrorCode() {
        return code;
    }

    /**
     * Error code indicating that no registered content handlers could be found
     * for the given invocation.
     */
    public static final int NO_REGISTERED_HANDLER = 1;
    
    /**
     * Error code indicating that the type of the data could not be determined.
     */
    public static final int TYPE_UNKNOWN = 2;

    /**
     * Error code indicating that the selected content handler is ambiguous.
     */
    public static final int AMBIGUOUS = 3;
}
