/*
 * Decodes a stream in blocks of 4 to 8 bytes. Every read, skip and available call goes through
 * fillBuffer, which reads a full block whenever the previous one is used up. advanceState then
 * updates one slot of both state arrays and XORs the block with a state word. A single lookahead
 * byte shows which block is last, so its padding can be dropped.
 */
package com.c.e;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a stream block by block, XORing each block with a keystream taken
 * from a multiply-with-carry style generator.
 */
public final class PrngInputStream extends FilterInputStream {
    private static final long MORPHING_MULTIPLIER = 2147483085L;
    private static final long MORPHING_MODULUS = 2147483647L;

    private final int blockSize;
    private byte[] buffer;
    private long[] stateA;
    private long[] stateB;
    private short stateIndex;
    private int readPos;
    private int bufferLimit;
    private int nextByte = Integer.MAX_VALUE;

    public PrngInputStream(InputStream in, int seedA, int seedB, short bs, int keyMaterial, int cryptMode) throws IOException {
        super(in);
        // Block size is clamped to 4..8, so 2 becomes 4 and 20 becomes 8; capping at 8 keeps each
        // block within one 64-bit state word.
        this.blockSize = Math.min(Math.max(bs, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];
        this.readPos = this.blockSize;
        this.bufferLimit = this.blockSize;
        // cryptMode is XORed into both seeds of each pair, so the same seeds with another mode
        // give a different keystream.
        this.stateA = SeedExpander.expandSeed(seedA ^ cryptMode, this.blockSize ^ cryptMode);
        this.stateB = SeedExpander.expandSeed(seedB ^ cryptMode, keyMaterial ^ cryptMode);
    }

    @Override
    public final int read() throws IOException
    {
        this.fillBuffer();
        if (this.readPos >= this.bufferLimit) return -1;
        return this.buffer[this.readPos++] & 0xFF;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException
    {
        final int end = off + len;
        int i = off;
        while (i < end)
        {
            this.fillBuffer();
            if (this.readPos >= this.bufferLimit)
            {
                // Returns the bytes copied so far, i - off.
                return i == off ? -1 : len - (end - i);
            }
            b[i++] = this.buffer[this.readPos++];
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException
    {
        long skipped = 0;
        while (skipped < n && this.read() != -1)
        {
            skipped++;
        }
        return skipped;
    }

    @Override
    public final int available() throws IOException
    {
        this.fillBuffer();
        return this.bufferLimit - this.readPos;
    }

    @Override
    public final boolean markSupported()
    {
        return false;
    }

    private void advanceState()
    {
        final long[] sa = this.stateA;
        final long[] sb = this.stateB;
        final short si = this.stateIndex;
        // Both new words come from sums involving B at slot si+2 and are stored in slot si+3; with
        // si 0 this reads A[0], A[3] and B[2] and writes slot 3.
        final long high = (MORPHING_MULTIPLIER * sa[si % 4]);
        final long low = sb[(si + 2) % 4];
        final long na = (high + low) % MORPHING_MODULUS;
        final int bi0 = (si + 3) % 4;
        final long bf = (MORPHING_MULTIPLIER * sa[bi0]);
        final long nb = (bf + low) / MORPHING_MODULUS;
        sb[bi0] = nb;
        sa[bi0] = na;
        for (int i = 0; i < this.blockSize; i++)
        {
            // Byte i takes bits 8i..8i+7 of A at the current index, lowest byte first, so
            // blockSize 4 uses only the low 32 bits. The slot written above is three ahead, never
            // this one.
            this.buffer[i] ^= (int)((this.stateA[this.stateIndex] >> (i << 3)) & 0xFF);
        }
        // The index cycles 0, 1, 2, 3, so each block uses the next slot.
        this.stateIndex = (short)((this.stateIndex + 1) % 4);
    }

    private int fillBuffer() throws IOException
    {
        // Integer.MAX_VALUE means no lookahead byte has been read yet.
        if (this.nextByte == Integer.MAX_VALUE) this.nextByte = this.in.read();
        if (this.readPos == this.blockSize)
        {
            this.buffer[0] = (byte)this.nextByte;
            if (this.nextByte < 0) throw new IllegalStateException("unexpected block size");
            int pos = 1;
            while (pos < this.blockSize)
            {
                int res = this.in.read(this.buffer, pos, this.blockSize - pos);
                if (res <= 0) break;
                pos += res;
            }
            if (pos < this.blockSize) throw new IllegalStateException("unexpected block size");
            this.advanceState();
            // Reading the following byte now tells whether this block is the last one.
            this.nextByte = this.in.read();
            this.readPos = 0;
            // On the last block, its final byte holds the padding length.
            this.bufferLimit = this.nextByte < 0 ? this.blockSize - (this.buffer[this.blockSize - 1] & 0xFF) : this.blockSize;
        }
        return this.bufferLimit;
    }
}
