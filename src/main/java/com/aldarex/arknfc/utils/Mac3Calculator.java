/*
 * Computes an 8-byte MAC with DES under ISO 9797-1 algorithm 3, using ISO 7816-4 padding so a
 * message of any length is accepted. The key must be 16 or 24 bytes or init throws; the output
 * length comes from getMacSize, here 64 bits over 8.
 */
package com.aldarex.arknfc.utils;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.Mac;
import org.spongycastle.crypto.engines.DESEngine;
import org.spongycastle.crypto.macs.ISO9797Alg3Mac;
import org.spongycastle.crypto.paddings.ISO7816d4Padding;
import org.spongycastle.crypto.params.KeyParameter;

public class Mac3Calculator {
    public static byte[] calculate(byte[] message, byte[] k_mac) {
        BlockCipher blockCipher = new DESEngine();
        Mac messageAuthenticationCode = new ISO9797Alg3Mac(blockCipher, 8 * blockCipher.getBlockSize(), new ISO7816d4Padding());
        messageAuthenticationCode.init(new KeyParameter(k_mac));
        messageAuthenticationCode.update(message, 0, message.length);
        byte[] output = new byte[messageAuthenticationCode.getMacSize()];
        messageAuthenticationCode.doFinal(output, 0);
        return output;
    }
}
