package javax.security.cert;

/**
 * Subclass of CertificateException thrown by checkValidity; the message argument is not stored.
 */
public class CertificateNotYetValidException extends CertificateException {

    /**
     * Constructs a CertificateNotYetValidException with no detailed message.
     * A detail message is a String that describes this particular exception.
     */
    public CertificateNotYetValidException() { }

    /**
     * Constructs a CertificateNotYetValidException with the specified
     * detail message. A detail message is a String that describes this
     * particular exception.
     */
    public CertificateNotYetValidException(String message) { }
};
