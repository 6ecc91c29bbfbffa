package com.weltatix.mobile.host;

import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The chip of a passport or ID card held to the phone's NFC reader (ICAO 9303 part 10 and 11): an IsoDep that answers the
 * reader's commands from the document the host holds ({@link AppHost#holdDocumentToPhone}). Its MRZ gives the basic
 * access control key and DG1; EF.COM lists the groups it holds and EF.SOD the SHA-256 of DG1; an ID card also holds
 * an RSA key of active authentication (DG15 its public half) and signs the reader's challenge (INTERNAL AUTHENTICATE). Basic access control
 * (3DES, retail MAC), then secure messaging for the reader's file selections and reads; a reader whose key was derived
 * from other MRZ data gets 69 82. Registered in robolectric.properties.
 */
@Implements(IsoDep.class)
public class HostChip extends ShadowIsoDep {

    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};

    /** The document held to the reader: its files by file id, and the MRZ data its access key comes from. */
    private static Map<Integer, byte[]> files;
    private static String accessData;
    /** An ID card's key of active authentication (its public half in DG15); a passport here has none. */
    private static java.security.KeyPair activeKey;

    private final SecureRandom random = new SecureRandom();
    private byte[] rndIc;
    private byte[] sessionEnc;
    private byte[] sessionMac;
    private long ssc;
    private byte[] selected;

    /**
     * Holds a passport with these two MRZ lines (TD3), or an ID card with these three (TD1), to the reader; null takes
     * it away.
     */
    static void hold(String mrz) throws GeneralSecurityException {
        if (mrz == null) {
            files = null;
            return;
        }
        String[] lines = mrz.split("\n");
        String line2 = lines[1];
        accessData = lines.length == 3 ? lines[0].substring(5, 15) + line2.substring(0, 7) + line2.substring(8, 15)
                : line2.substring(0, 10) + line2.substring(13, 20) + line2.substring(21, 28);
        byte[] text = String.join("", lines).getBytes(StandardCharsets.US_ASCII);
        byte[] dg1 = tlv(0x61, tlv(0x5F1F, text));
        files = new LinkedHashMap<>();
        activeKey = null;
        if (lines.length == 3) {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            activeKey = generator.generateKeyPair();
            files.put(0x010F, tlv(0x6F, activeKey.getPublic().getEncoded()));
        }
        files.put(0x011E, tlv(0x60, concat(tlv(0x5F01, ascii("0107")), tlv(0x5F36, ascii("040000")),
                tlv(0x5C, activeKey == null ? new byte[] {0x61} : new byte[] {0x61, 0x6F}))));
        files.put(0x011D, tlv(0x77, tlv(0x30, concat(tlv(0x02, new byte[] {1}), tlv(0x04, sha256(dg1))))));
        files.put(0x0101, dg1);
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] apdu) throws IOException {
        if (files == null) {
            throw new android.nfc.TagLostException();
        }
        try {
            return apdu[0] == 0x0C ? secured(apdu) : plain(apdu);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private byte[] plain(byte[] apdu) throws GeneralSecurityException {
        int ins = apdu[1] & 0xFF;
        if (ins == 0xA4) {
            return Arrays.equals(Arrays.copyOfRange(apdu, 5, 5 + apdu[4]), AID) ? OK : sw(0x6A82);
        }
        if (ins == 0x84) {
            rndIc = new byte[8];
            random.nextBytes(rndIc);
            return concat(rndIc, OK);
        }
        if (ins == 0x82 && rndIc != null && apdu.length >= 45) {
            byte[] seed = Arrays.copyOf(sha1(accessData.getBytes(StandardCharsets.US_ASCII)), 16);
            byte[] kEnc = key(seed, 1);
            byte[] kMac = key(seed, 2);
            byte[] eIfd = Arrays.copyOfRange(apdu, 5, 37);
            if (!Arrays.equals(mac(kMac, eIfd), Arrays.copyOfRange(apdu, 37, 45))) {
                return sw(0x6982);
            }
            byte[] s = des3(Cipher.DECRYPT_MODE, kEnc, eIfd);
            if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), rndIc)) {
                return sw(0x6982);
            }
            byte[] rndIfd = Arrays.copyOf(s, 8);
            byte[] kIc = new byte[16];
            random.nextBytes(kIc);
            byte[] eIc = des3(Cipher.ENCRYPT_MODE, kEnc, concat(rndIc, rndIfd, kIc));
            byte[] sessionSeed = new byte[16];
            for (int i = 0; i < 16; i++) {
                sessionSeed[i] = (byte) (s[16 + i] ^ kIc[i]);
            }
            sessionEnc = key(sessionSeed, 1);
            sessionMac = key(sessionSeed, 2);
            ssc = 0;
            for (byte b : concat(Arrays.copyOfRange(rndIc, 4, 8), Arrays.copyOfRange(rndIfd, 4, 8))) {
                ssc = ssc << 8 | (b & 0xFF);
            }
            return concat(eIc, mac(kMac, eIc), OK);
        }
        return sw(0x6D00);
    }

    /** A command under secure messaging: its DO87 (data), DO97 (length expected) and DO8E (MAC) checked and read. */
    private byte[] secured(byte[] apdu) throws GeneralSecurityException {
        if (sessionMac == null) {
            return sw(0x6982);
        }
        byte[] dos = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
        int mac = indexOfTag(dos, 0x8E);
        ssc++;
        byte[] header = {apdu[0], apdu[1], apdu[2], apdu[3], (byte) 0x80, 0, 0, 0};
        if (mac < 0 || !Arrays.equals(mac(sessionMac, concat(counter(), header, Arrays.copyOf(dos, mac))),
                Arrays.copyOfRange(dos, mac + 2, mac + 10))) {
            sessionMac = null;
            return sw(0x6988);
        }
        int ins = apdu[1] & 0xFF;
        if (ins == 0xA4 && dos[0] == (byte) 0x87) {
            byte[] fid = des3(Cipher.DECRYPT_MODE, sessionEnc, Arrays.copyOfRange(dos, 3, 3 + (dos[1] & 0xFF) - 1));
            selected = files.get((fid[0] & 0xFF) << 8 | (fid[1] & 0xFF));
            if (selected == null) {
                return sw(0x6A82);
            }
            return reply(new byte[0], OK);
        }
        if (ins == 0xB0 && selected != null) {
            int offset = (apdu[2] & 0xFF) << 8 | (apdu[3] & 0xFF);
            int wanted = dos[0] == (byte) 0x97 ? (dos[2] == 0 ? 256 : dos[2] & 0xFF) : 256;
            if (offset >= selected.length) {
                return reply(new byte[0], sw(0x6282));
            }
            byte[] part = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + wanted));
            byte[] cipher = des3(Cipher.ENCRYPT_MODE, sessionEnc, pad(part));
            return reply(tlv(0x87, concat(new byte[] {1}, cipher)), OK);
        }
        if (ins == 0x88 && activeKey != null && dos[0] == (byte) 0x87) {
            // active authentication: the challenge signed by ISO 9796-2 scheme 1 (SHA-1, M1 in the signature)
            byte[] challenge = Arrays.copyOf(des3(Cipher.DECRYPT_MODE, sessionEnc,
                    Arrays.copyOfRange(dos, 3, 3 + (dos[1] & 0xFF) - 1)), 8);
            byte[] m1 = new byte[106];
            random.nextBytes(m1);
            Cipher rsa = Cipher.getInstance("RSA/ECB/NoPadding");
            rsa.init(Cipher.ENCRYPT_MODE, activeKey.getPrivate());
            byte[] signature = rsa.doFinal(concat(new byte[] {0x6A}, m1, sha1(concat(m1, challenge)),
                    new byte[] {(byte) 0xBC}));
            return reply(tlv(0x87, concat(new byte[] {1}, des3(Cipher.ENCRYPT_MODE, sessionEnc, pad(signature)))), OK);
        }
        return sw(0x6D00);
    }

    /** A protected response: the data object given, DO99 with the status, DO8E with their MAC, then 90 00. */
    private byte[] reply(byte[] do87, byte[] status) throws GeneralSecurityException {
        ssc++;
        byte[] do99 = tlv(0x99, status);
        return concat(do87, do99, tlv(0x8E, mac(sessionMac, concat(counter(), do87, do99))), OK);
    }

    private byte[] counter() {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (ssc >>> (56 - 8 * i));
        }
        return b;
    }

    private static int indexOfTag(byte[] dos, int tag) {
        for (int i = 0; i + 1 < dos.length; i += 2 + (dos[i + 1] & 0xFF)) {
            if ((dos[i] & 0xFF) == tag) {
                return i;
            }
        }
        return -1;
    }

    /** A 3DES key of the key seed: the first 16 bytes of SHA-1 of the seed and the counter (1 encryption, 2 MAC). */
    private static byte[] key(byte[] seed, int c) {
        return Arrays.copyOf(sha1(concat(seed, new byte[] {0, 0, 0, (byte) c})), 16);
    }

    private static byte[] des3(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(concat(key, Arrays.copyOf(key, 8)), "DESede"),
                new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    /** ISO 9797-1 MAC algorithm 3 (single DES CBC with the key's first half, the last block through 3DES), padding 2. */
    private static byte[] mac(byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher des = Cipher.getInstance("DES/CBC/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"), new IvParameterSpec(new byte[8]));
        byte[] chain = des.doFinal(pad(data));
        byte[] last = Arrays.copyOfRange(chain, chain.length - 8, chain.length);
        Cipher ecb = Cipher.getInstance("DES/ECB/NoPadding");
        ecb.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(key, 8, 16), "DES"));
        last = ecb.doFinal(last);
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
        return ecb.doFinal(last);
    }

    private static byte[] pad(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] sw(int sw) {
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static byte[] sha1(byte[] data) {
        return digest("SHA-1", data);
    }

    private static byte[] sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
