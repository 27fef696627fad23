/*
 * Applies an RC4-style stream cipher. The two-argument constructor fills the S-box, mixes the key
 * into it, draws one keystream byte per text byte and XORs the two into output. Because the result
 * is a plain XOR with a key-dependent stream, XOR-ing output with the same keystream gives back
 * the text bytes. The no-argument constructor only builds the S-box and leaves the other fields
 * null or zero.
 */
package com.syrezo.ppg.util;

public final class Rc4Cipher {
    public byte[] output;
    public int length;
    public byte[] keystream;
    private byte[] sbox;
    public String text;
    public String key;
    public byte[] textBytes;

    public Rc4Cipher() {
        initSbox();
    }

    public Rc4Cipher(String plain, String pwd) {
        text = plain;
        key = pwd;
        initSbox();
        // Text and key are converted with the platform default charset. An empty key makes the
        // modulo in generateKeystream divide by zero; the catch prints the message and output
        // stays null.
        textBytes = text.getBytes();
        try {
            length = textBytes.length;
            generateKeystream();
            xorOutput();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    private void initSbox() {
        sbox = new byte[256];

        // Each entry ends up holding its own index as a signed byte; for example, 200 is stored as
        // -56.
        for (int i = 0; i < 256; i++) {
            if (i < 127) {
                sbox[i] = (byte) i;
            } else {
                sbox[i] = (byte) (i - 256);
            }
        }
    }

    private void generateKeystream() {
        byte[] keyBytes = key.getBytes();

        int j = 0;
        for (int i = 0; i < 256; i++) {

            // Key and S-box bytes are lifted to 0..255 by adding 256 to negatives. Zero becomes
            // 256, which the modulo 256 treats the same as 0.
            int t = keyBytes[(i % keyBytes.length)] > 0 ? keyBytes[(i % keyBytes.length)] : keyBytes[(i % keyBytes.length)] + 256;

            int b = sbox[i] > 0 ? sbox[i] : sbox[i] + 256;
            j = ((t + b) + j) % 256;

            byte swapTemp = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = swapTemp;
        }

        keystream = new byte[length];

        int i = 0;
        j = 0;
        int t = 0;
        for (int index = 0; index < length; index++) {
            i = (i + 1) % 256;
            j = (j + (sbox[i] > 0 ? sbox[i] : sbox[i] + 256)) % 256;
            byte swapTemp = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = swapTemp;
            t = ((sbox[i] > 0 ? sbox[i] : sbox[i] + 256) + (sbox[j] > 0 ? sbox[j] : sbox[j] + 256)) % 256;
            // Each keystream byte is the S-box entry at the sum of the two swapped entries modulo
            // 256. The S-box keeps changing from byte to byte, so the stream depends on position.
            keystream[index] = sbox[t];
        }
    }

    private void xorOutput() {
        output = new byte[length];
        for (int i = 0; i < length; i++)
            output[i] = (byte) (textBytes[i] ^ keystream[i]);
    }
}
