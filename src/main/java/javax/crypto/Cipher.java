/*
 * Declares the cipher API: mode and key-type constants, a set of init overloads, update and
 * doFinal for streaming and one-shot data, wrap and unwrap for keys, and static getInstance
 * factories. Every body shown either returns null, 0 or false, or does nothing. No fields hold
 * state, so init, update and doFinal share nothing between calls, and the code enforces no order
 * of calls.
 */
package javax.crypto;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;

public class Cipher {
    /**
     * Operation modes passed as opmode to init. WRAP_MODE has the value 3, the same as SECRET_KEY,
     * so the two can only be told apart by the parameter that receives them.
     */
    final public static int DECRYPT_MODE = 2;
    final public static int UNWRAP_MODE = 4;
    final public static int SECRET_KEY = 3;
    final public static int WRAP_MODE = 3;
    final public static int ENCRYPT_MODE = 1;

    /**
     * The spi, provider and transform arguments are not stored, which is why getProvider and
     * getAlgorithm have nothing to return.
     */
    protected Cipher(CipherSpi spi, Provider provider, String transform){
    }

    /**
     * Returns null in any state. The doFinal overloads that take input ignore the array, offset
     * and length as well.
     */
    public final byte[] doFinal()throws IllegalStateException, BadPaddingException, IllegalBlockSizeException{
        return null;
    }

    public final byte[] doFinal(byte[] input)throws IllegalStateException, BadPaddingException, IllegalBlockSizeException{
        return null;
    }

    public final byte[] doFinal(byte[] input, int inputOffset, int inputLen)throws IllegalStateException, BadPaddingException, IllegalBlockSizeException{
        return null;
    }

    /**
     * Returns null whether or not init was given parameters.
     */
    public final byte[] getIV(){
        return null;
    }

    public final byte[] update(byte[] input)throws IllegalStateException{
        return null;
    }

    public final byte[] update(byte[] input, int inputOffset, int inputLen)throws IllegalStateException{
        return null;
    }

    public final byte[] wrap(Key key)throws IllegalStateException, InvalidKeyException, IllegalBlockSizeException{
        return null;
    }

    /**
     * The int-returning doFinal and update overloads report a count of 0 bytes, so nothing is
     * written into output at any offset.
     */
    public final int doFinal(byte[] output, int outputOffset)throws IllegalStateException, BadPaddingException, IllegalBlockSizeException, ShortBufferException{
        return 0;
    }

    public final int doFinal(byte[] input, int inputOffset, int inputLen, byte[] output)throws IllegalStateException, BadPaddingException, IllegalBlockSizeException, ShortBufferException{
        return 0;
    }

    public final int doFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)throws IllegalStateException, BadPaddingException, IllegalBlockSizeException, ShortBufferException{
        return 0;
    }

    /**
     * Reports a block size of 0 for every instance.
     */
    public final int getBlockSize(){
        return 0;
    }

    /**
     * Returns 0 for any inputLen, including negative values, without checking them.
     */
    public final int getOutputSize(int inputLen)throws IllegalStateException{
        return 0;
    }

    public final int update(byte[] input, int inputOffset, int inputLen, byte[] output)throws IllegalStateException, ShortBufferException{
        return 0;
    }

    public final int update(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)throws IllegalStateException, ShortBufferException{
        return 0;
    }

    public final java.lang.String getAlgorithm(){
        return null;
    }

    public final AlgorithmParameters getParameters(){
        return null;
    }

    /**
     * wrappedKeyType takes one of PUBLIC_KEY, PRIVATE_KEY or SECRET_KEY. Here it is ignored along
     * with the other arguments, and the method returns null.
     */
    public final Key unwrap(byte[] wrappedKey, java.lang.String wrappedKeyAlgorithm, int wrappedKeyType)throws IllegalStateException, InvalidKeyException, NoSuchAlgorithmException{
        return null;
    }

    public final Provider getProvider(){
        return null;
    }

    public final ExemptionMechanism getExemptionMechanism(){
        return null;
    }

    /**
     * None of the init overloads records opmode, key, parameters, certificate or randomness, so a
     * later update or doFinal sees no configured state.
     */
    public final void init(int opmode, Key key)throws InvalidKeyException{
    }

    public final void init(int opmode, Key key, AlgorithmParameters params)throws InvalidAlgorithmParameterException, InvalidKeyException{
    }

    public final void init(int opmode, Key key, AlgorithmParameters params, SecureRandom random)throws InvalidAlgorithmParameterException, InvalidKeyException{
    }

    public final void init(int opmode, Key key, SecureRandom random)throws InvalidKeyException{
    }

    public final void init(int opmode, Key key, java.security.spec.AlgorithmParameterSpec params)throws InvalidAlgorithmParameterException, InvalidKeyException{
    }

    public final void init(int opmode, Key key, java.security.spec.AlgorithmParameterSpec params, SecureRandom random)throws InvalidAlgorithmParameterException, InvalidKeyException{
    }

    public final void init(int opmode, Certificate certificate)throws InvalidKeyException{
    }

    public final void init(int opmode, Certificate certificate, SecureRandom random)throws InvalidKeyException{
    }

    /**
     * Each getInstance overload returns null for any transformation or provider, and none throws
     * its declared exceptions.
     */
    public static final Cipher getInstance(java.lang.String transformation)throws NoSuchAlgorithmException, NoSuchPaddingException{
        return null;
    }

    public static final Cipher getInstance(java.lang.String transformation, java.lang.String provider)throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException{
        return null;
    }

    public static final Cipher getInstance(java.lang.String transformation, Provider provider)throws NoSuchAlgorithmException, NoSuchPaddingException{
        return null;
    }

    /**
     * Key-type codes for unwrap. PUBLIC_KEY and PRIVATE_KEY equal ENCRYPT_MODE and DECRYPT_MODE
     * numerically (1 and 2), so only the parameter position separates them.
     */
    public static final int PUBLIC_KEY = 1;
    public static final int PRIVATE_KEY = 2;
}
