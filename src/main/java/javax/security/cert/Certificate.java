/*
 * Abstract base for certificates: subclasses supply the encoded bytes, the public key, a text form
 * and signature checks against a given key, where the second verify overload also names a
 * signature provider. Only equals and hashCode have bodies here.
 */
package javax.security.cert;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;

public abstract class Certificate {
    /**
     * Constructor for subclasses to call.
     */
    public Certificate() { }

    public abstract byte[] getEncoded() throws CertificateEncodingException;

    public abstract void verify(PublicKey key) throws CertificateException,
            NoSuchAlgorithmException, InvalidKeyException,
            NoSuchProviderException, SignatureException;

    public abstract void verify(PublicKey key, String sigProvider)
            throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException;

    public abstract String toString();

    public abstract PublicKey getPublicKey();

    /**
     * These ignore the certificate's content: equals returns false for any argument and hashCode
     * returns 0.
     */
    public boolean equals(Object other) {return false;};
    public int hashCode() {return 0;};};
