/*
 * Decrypts an underlying stream in 8-byte blocks and hands out the plaintext. Every read, skip and
 * available call goes through fillBuffer. fillBuffer loads a full block once the previous one is
 * used up. decryptBlock then runs that block through FeistelCore with the subkeys and S-boxes of
 * the hasNext instance. One byte of lookahead in nextByte shows whether a block is the last, so
 * its padding can be trimmed.
 */
package com.c.e;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockCipherInputStream extends FilterInputStream {
    private final int rounds;
    private hasNext cipher;
    private byte[] block;
    private byte[] iv;
    private byte[] savedCipher;
    private int[] result;
    private int position;
    private int limit;
    private int mode;
    private int nextByte = Integer.MAX_VALUE;

    public BlockCipherInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean expandKeys, int mode) throws IOException {
        super(in);
        // Round count is clamped to 3..16, so 20 becomes 16 and 1 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedCipher = new byte[8];
        this.result = new int[2];
        // Starting at 8 makes the first read find the buffer used up and load a block.
        this.position = 8;
        this.limit = 8;
        this.mode = mode;
        // Only mode 2 copies the caller's IV; decryptBlock reads iv in no other mode.
        if (mode == 2) System.arraycopy(iv, 0, this.iv, 0, 8);
        this.cipher = new hasNext(key, this.rounds, true, expandKeys);
    }

    @Override
    public final int read() throws IOException
    {
        this.fillBuffer();
        if (this.position >= this.limit) return -1;
        return this.block[this.position++] & 0xFF;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException
    {
        final int end = off + len;
        int i = off;
        while (i < end)
        {
            this.fillBuffer();
            if (this.position >= this.limit)
            {
                // Returns the bytes copied so far; with off 0 and len 10 stopping at i 6, this
                // gives 6.
                return i == off ? -1 : len - (end - i);
            }
            b[i++] = this.block[this.position++];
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
        return this.limit - this.position;
    }

    @Override
    public final boolean markSupported()
    {
        return false;
    }

    private void decryptBlock()
    {
        // Mode 2 chains blocks: each plaintext is XORed with the previous ciphertext.
        if (this.mode == 2)
        {
            // The ciphertext is saved before decryption overwrites the block, because it becomes
            // the next block's IV.
            System.arraycopy(this.block, 0, this.savedCipher, 0, this.block.length);
        }
        // Packs the bytes big-endian into two 32-bit halves.
        int left = ((this.block[0] << 24) & 0xFF000000) + ((this.block[1] << 16) & 0xFF0000) + ((this.block[2] << 8) & 0xFF00) + (this.block[3] & 0xFF);
        int right = ((this.block[4] << 24) & 0xFF000000) + ((this.block[5] << 16) & 0xFF0000) + ((this.block[6] << 8) & 0xFF00) + (this.block[7] & 0xFF);
        FeistelCore.process(left, right, false, this.rounds, this.cipher.onSeatDataSuccess, this.cipher.IPermissionCheck$Stub$Proxy, this.result);
        left = this.result[0];
        right = this.result[1];
        this.block[0] = (byte)(left >> 24);
        this.block[1] = (byte)(left >> 16);
        this.block[2] = (byte)(left >> 8);
        this.block[3] = (byte)left;
        this.block[4] = (byte)(right >> 24);
        this.block[5] = (byte)(right >> 16);
        this.block[6] = (byte)(right >> 8);
        this.block[7] = (byte)right;
        if (this.mode == 2)
        {
            for (int i = 0; i < 8; i++)
            {
                this.block[i] ^= this.iv[i];
            }
            System.arraycopy(this.savedCipher, 0, this.iv, 0, this.savedCipher.length);
        }
    }

    private int fillBuffer() throws IOException
    {
        // Integer.MAX_VALUE marks that no lookahead byte has been read yet.
        if (this.nextByte == Integer.MAX_VALUE) this.nextByte = this.in.read();
        if (this.position == 8)
        {
            this.block[0] = (byte)this.nextByte;
            // An empty underlying stream throws here rather than reading as end of stream.
            if (this.nextByte < 0) throw new IllegalStateException("unexpected block size");
            int pos = 1;
            while (pos < 8)
            {
                int res = this.in.read(this.block, pos, 8 - pos);
                if (res <= 0) break;
                pos += res;
            }
            // A short trailing block, from a stream length that is not a multiple of 8, is also
            // rejected.
            if (pos < 8) throw new IllegalStateException("unexpected block size");
            this.decryptBlock();
            // The byte after the block is read before position resets, so -1 here marks this block
            // as the last.
            this.nextByte = this.in.read();
            this.position = 0;
            // On the last block, its final byte holds the padding length.
            this.limit = this.nextByte < 0 ? 8 - (this.block[7] & 0xFF) : 8;
        }
        return this.limit;
    }
}
