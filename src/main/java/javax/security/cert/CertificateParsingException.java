package javax.security.cert;

/**
 * Subclass of CertificateException; catching the base also catches this; message is not stored.
 */
public class CertificateParsingException extends CertificateException {

    /**
     * Constructs a CertificateParsingException with no detail message.
     * A detail message is a String that describes this exception.
     */
    public CertificateParsingException() { }

    /**
     * Constructs a CertificateParsingException with the specified detail
     * message. A detail message is a String that describes this particular
     * exception.
     *
     * @param message the detail message.
     */
    public CertificateParsingException(String message) { }

};
