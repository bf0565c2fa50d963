/*
 * Turns an encrypted byte array into a string by decrypting it with AES in CBC mode with PKCS5
 * padding, using a key built from the static int table. Any exception, such as a bad key length or
 * bad padding, is caught and printed, and the method returns null, so callers get either the
 * decoded text or null.
 */
package com.garvalix.enigma;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EnigmaUtils {

    private static final int[] data = new int[]{
    };

    public static String enigmatization(byte[] encryptedBytes) {
        String data = "";
        byte[] keyBytes = keyToBytes(EnigmaUtils.data);
        try {
            byte[] raw = EnigmaUtils.decrypt(keyBytes, encryptedBytes);
            // The decrypted bytes are decoded with the platform default charset.
            data = new String(raw);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }


    private static byte[] decrypt(byte[] keyBytes, byte[] encryptedBytes) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is one cipher block long and left zero-filled, so the same input always decrypts
        // to the same output.
        byte[] iv = new byte[cipher.getBlockSize()];
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(encryptedBytes);
    }

    private static byte[] keyToBytes(int[] data) {
        // Rounds the length down to a multiple of 16, for example 40 entries give 32 characters,
        // and the rest of the table is ignored. getBytes uses the default charset, so characters
        // above 127 can add extra bytes.
        int length = (data.length/16)*16; // Do block of 16 start from beginning
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = (char) data[i];
            sb.append(c);
        }
        String keyString = sb.toString();
        return keyString.getBytes();
    }
}
