/*
 * Abstract X.509 certificate adding validity checks, serial number, issuer and subject names,
 * validity dates, signature algorithm name, OID and parameters, and version to the base
 * certificate. Two static factories accept a stream or a DER byte array, and as written both
 * return null without reading their input.
 */
package javax.security.cert;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.Principal;
import java.util.Date;

public abstract class X509Certificate extends Certificate {
    /**
     * Load a certificate from an input stream.
     */
    public final static X509Certificate getInstance(InputStream inStream)
            throws CertificateException {
        return null;
    }

    /**
     * Load a certificate from DER-encoded data.
     */
    public final static X509Certificate getInstance(byte[] certData)
            throws CertificateException {
        return null;
    }

    /**
     * Both overloads report a failed check by throwing CertificateExpiredException or
     * CertificateNotYetValidException instead of returning a flag.
     */
    public abstract void checkValidity()
            throws CertificateExpiredException, CertificateNotYetValidException;
    public abstract void checkValidity(Date date) throws
            CertificateExpiredException, CertificateNotYetValidException ;
    public abstract BigInteger getSerialNumber();
    public abstract Principal getIssuerDN();
    public abstract Principal getSubjectDN();
    public abstract Date getNotBefore();
    public abstract Date getNotAfter();
    public abstract String getSigAlgName();
    public abstract String getSigAlgOID();
    public abstract byte[] getSigAlgParams();
    public abstract int getVersion();
};
