/*
 * Runs a given number of Feistel rounds on a block split into two 32-bit halves and writes the
 * halves swapped into out[0] and out[1].
 */
package com.c.e;

/**
 * Blowfish-style Feistel network applied to one 64-bit block.
 */
public final class FeistelCore {
    public static void process(int l, int r, boolean encrypt, int rounds, int[] subkeys, int[][] sbox, int[] out)
    {
        if (!encrypt)
        {
            reverseKeys(subkeys);
        }
        for (int i = 0; i < rounds; i++)
        {
            final int t = l ^ subkeys[i];
            l = r ^ (((sbox[0][t >>> 24] + sbox[1][(t >>> 16) & 0xFF]) ^ sbox[2][(t >>> 8) & 0xFF]) + sbox[3][t & 0xFF]);
            r = t;
        }
        // The last two subkeys whiten the halves; when decrypting, the array is reversed, so these
        // are the original first two.
        l ^= subkeys[subkeys.length - 2];
        r ^= subkeys[subkeys.length - 1];
        if (!encrypt) reverseKeys(subkeys);
        out[0] = r;
        out[1] = l;
    }

    private static void reverseKeys(int[] keys)
    {
        for (int i = 0; i < keys.length / 2; i++)
        {
            final int t = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = t;
        }
    }
}
