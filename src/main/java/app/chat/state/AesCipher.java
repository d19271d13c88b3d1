/*
 * Decrypts a text ciphertext with AES in CBC mode with PKCS5 padding. decryptWithAes passes the
 * input through StringDecoder.decode, sizes the password to 16 bytes with toKeyBytes, hands those
 * bytes to aesDecryptBytes and reads the plain bytes as UTF-8. No state is kept between calls, so
 * the methods can be called in any order.
 */
package app.chat.state;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {


    public static String decryptWithAes(String myPlainText, String myPassword)
            throws KeyException,
            GeneralSecurityException,
            GeneralSecurityException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException,
            IOException {
        byte[] myKeyBytes, myEncryptedBytes;
        myEncryptedBytes = StringDecoder.decode(myPlainText);
        // The padded password serves as both the key and the IV.
        myKeyBytes = toKeyBytes(myPassword);
        String myStringCipherText = new String(aesDecryptBytes(myEncryptedBytes, myKeyBytes, myKeyBytes), "UTF-8");
        return myStringCipherText;
    }

    /**
     * Copies the password's UTF-8 bytes into a new 16-byte array, so the result is always 16 bytes
     * long. A 20-byte password keeps only its first 16 bytes, and a 3-byte one is followed by 13
     * zero bytes. A null password throws NullPointerException.
     */
    private static byte[] toKeyBytes(final String myPassword) throws UnsupportedEncodingException {
        byte[] buffer = new byte[16];
        byte[] myTempBuffer = myPassword.getBytes("UTF-8");
        System.arraycopy(myTempBuffer, 0, buffer, 0, Math.min(myTempBuffer.length, buffer.length));
        return buffer;
    }

    /**
     * mySalt is used as the AES key, so it must be 16, 24 or 32 bytes long and the IV 16 bytes, or
     * init throws. doFinal throws IllegalBlockSizeException unless the input is a multiple of 16
     * bytes, and BadPaddingException when the padding does not check out, as a wrong key usually
     * causes.
     */
    public static byte[] aesDecryptBytes(byte[] myText, byte[] mySalt, byte[] myInitializationVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {


        String myAlgorithm = "AES/CBC/PKCS5Padding";
        Cipher myCipher = Cipher.getInstance(myAlgorithm);
        SecretKeySpec myKey = new SecretKeySpec(mySalt, "AES");
        IvParameterSpec myIV = new IvParameterSpec(myInitializationVector);
        myCipher.init(Cipher.DECRYPT_MODE, myKey, myIV);
        return myCipher.doFinal(myText);
    }


}
