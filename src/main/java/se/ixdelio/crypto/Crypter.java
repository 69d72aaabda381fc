package se.ixdelio.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns text into its stored form and back: each byte XOR-ed with the key (repeated), then
 * Base64. An empty key leaves the bytes as they are.
 */
public final class Crypter {

    private final byte[] key;

    public Crypter(byte[] key) {
        this.key = key;
    }

    private byte[] xor(byte[] data) {
        for (int i = 0; key.length > 0 && i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        return data;
    }

    public String encrypt(String text) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String stored) {
        return new String(xor(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
