package com.c.e;

public final class SeedExpander
{
    /**
     * Expands two 32-bit seeds into four 64-bit state words.
     */
    public static long[] expandSeed(int k1, int k2)
    {
        final long[] s = new long[4];
        s[0] = ((k1 & 0xFFFFFFFFL) << 32) | (k2 & 0xFFFFFFFFL);
        for (int i = 1; i < 4; i++)
        {
            s[i] = (s[i - 1] ^ (s[i - 1] >> 30)) * 1812433253L + i;
        }
        return s;
    }
}
