/*
 * Reads a machine-readable travel document over NFC on a background AsyncTask. doInBackground
 * connects IsoDep, selects the application, runs Basic Access Control, reads EF.COM, EF.SOD and
 * the listed data groups, and for TCKK documents also runs active authentication. Basic Access
 * Control derives the session keys kSenc and kSMac and the counter ssc from the MRZ string and the
 * exchanged challenges. Every later command is wrapped, and every response unwrapped, with these
 * shared fields, and each wrap or unwrap advances ssc once, so the calls must stay in the card's
 * order. Each data group read is published as a Progress and forwarded to the listener on the UI
 * thread. onPostExecute then closes the connection and reports either the collected DataGroup or a
 * numeric status code.
 */
package com.aldarex.arknfc.tasks;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.util.Log;

import com.aldarex.arkcore.Other;
import com.aldarex.arknfc.structs.DataGroup;
import com.aldarex.arknfc.structs.DataGroupEnum;
import com.aldarex.arknfc.structs.DocumentType;
import com.aldarex.arknfc.tasks.Exceptions.ExternalAuthFailedException;
import com.aldarex.arknfc.tasks.Exceptions.NFCTagNotSupportedException;
import com.aldarex.arknfc.utils.Mac3Calculator;
import com.aldarex.arknfc.utils.TripleDES;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Task parameters arrive as an Object array (listener, Tag, MRZ string, optional challenge,
 * DocumentType) and the outcome returns as a Result. An instance holds per-read session state, and
 * AsyncTask already runs an instance only once, so each read needs a new task.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "unused", "CharsetObjectCanBeUsed"})
public class ReadDataFromNfcAsync extends AsyncTask<Object, ReadDataFromNfcAsync.Progress, ReadDataFromNfcAsync.Result> {
    private static final String LOG_TAG = "";

    // May be null; each call_ helper checks it and skips the callback silently when no listener
    // was supplied.
    private ReadDataFromNfcListener listener;
    private Tag tag;
    private String mrzString;
    // Optional caller-supplied active-authentication challenge. When it is null,
    // performActiveAuthentication generates 8 random bytes instead.
    private byte[] externalAuthChallange;
    private byte[] internalAuthChallange;
    // First holds the protected response data, then the decrypted active-authentication data that
    // is handed to the listener on completion.
    private byte[] internalAuthResponse;
    private DocumentType documentType;
    // Accumulates each data group read, keyed by its name, and is returned in the success Result.
    private final DataGroup dataGroup = new DataGroup();

    private IsoDep isoDep;
    // Filled from the EF.COM bytes at index 20 onward; it decides which groups are read and sets
    // the progress counts.
    private final List<Integer> dataGroupIdList = new ArrayList<>();

    // Both session keys are set at the end of performExternalAuth. Every protected command builder
    // and response parser uses them, so those calls are only valid after Basic Access Control
    // succeeds.
    private byte[] kSenc = null;
    private byte[] kSMac = null;
    // Initialised from the two challenges, then incremented once for each protected command built
    // and once for each protected response checked, keeping step with the card. Skipping or
    // repeating a step makes every later MAC differ.
    private byte[] ssc = null;  // Send Sequence Counter
    private static final byte[] HEX_ARRAY = "0123456789ABCDEF".getBytes();


    // Each byte becomes two uppercase hex characters, high nibble first. For 0xAB, v=171;
    // 171>>>4=10 gives 'A' and 171&0x0F=11 gives 'B'. Masking with 0xFF keeps negative bytes from
    // indexing outside the table.
    private static String bytesToHex(byte[] bytes) {
        byte[] hexChars = new byte[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars, StandardCharsets.UTF_8);
    }


    // Sets bit 0 of each byte so the byte has an odd number of one bits. The shifts XOR bits 7..1
    // into the low bit, and ^1 inverts it. Example: 0x03 has one set bit among bits 7..1, so
    // parity is 0 and the byte becomes 0x02; 0x00 becomes 0x01. Sign extension of negative bytes
    // only touches high bits, which & 0x01 discards.
    private static void adjustDESParity(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            int parity = ((b >> 7) ^ (b >> 6) ^ (b >> 5) ^ (b >> 4) ^ (b >> 3) ^ (b >> 2) ^ (b >> 1)) ^ 1;
            bytes[i] = (byte) ((b & 0xFE) | (parity & 0x01));
        }
    }


    private void call_onReadFromNfcFailed(int statusCode) {
        if (listener != null) listener.onReadFromNfcFailed(statusCode);
    }


    // Passes the active-authentication challenge and response along with the data. Both stay null
    // unless performActiveAuthentication ran, which happens only for TCKK documents.
    private void call_onReadFromNfcCompleted(DataGroup dg) {
        if (listener != null) listener.onReadFromNfcCompleted(dg, internalAuthChallange, internalAuthResponse);
    }


    private void call_onReadDataGroupFromNfc(final String DataGroupName, final int remainingDatagroupCount, final int totalDataGroupCount, final int FriendlyDataGroupID, final byte[] dataGroupContent) {
        if (listener != null) listener.onReadDataGroupFromNfc(DataGroupName, remainingDatagroupCount, totalDataGroupCount, FriendlyDataGroupID, dataGroupContent);
    }


    // Runs on the UI thread. Only values[0] is read because every publishProgress call in
    // retrieveDataGroups passes exactly one Progress.
    @Override
    public void onProgressUpdate(Progress... values) {
        super.onProgressUpdate();
        Log.i(LOG_TAG, "onProgressUpdate => DataGroupName : '" + values[0].dataGroupName + "', RemainingDataGroupCount : '" + values[0].remainingDatagroupCount + "', TotalDataGroupCount : '" + values[0].totalDataGroupCount + "', FriendlyDataGroupID : '" + values[0].friendlyDataGroupID + "', 'DataGroupContentLength : '" + values[0].dataGroupContent.length + "'");
        call_onReadDataGroupFromNfc(values[0].dataGroupName, values[0].remainingDatagroupCount, values[0].totalDataGroupCount, values[0].friendlyDataGroupID, values[0].dataGroupContent);
    }

    // AsyncTask calls this instead of onPostExecute once the task is cancelled, so the connection
    // is closed here as well.
    @Override
    public void onCancelled() {
        super.onCancelled();
        Log.i(LOG_TAG, "onCancelled => Async task cancelled.");
        if (isoDep != null) {
            try {
                isoDep.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Other.stopMedia();
    }


    // result is never null here. doInBackground returns null only after isCancelled() is true, and
    // AsyncTask then calls onCancelled instead of this method.
    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        Log.i(LOG_TAG, "onPostExecute called. ResultType : '" + result.resultType.toString() + "', StatusCode : + '" + result.statusCode + "'");

        // Close connection if it is still open
        if (isoDep != null) {
            // doInBackground's finally block may already have closed the connection; any exception
            // from this second close is caught and only printed.
            try {
                isoDep.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Success carries status code -1; every failure code is assigned in doInBackground.
        if (result.resultType == ResultType.Success) {
            // Success
            call_onReadFromNfcCompleted(result.dg);
        } else {
            // Fail
            call_onReadFromNfcFailed(result.statusCode);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    // Runs off the UI thread. The order select, BAC, read, active authentication is required
    // because BAC sets the kSenc, kSMac and ssc that every later command uses. Status codes: 4 no
    // IsoDep, 5 connect failed, 6 application not found, 7 tag lost, 8 External Authenticate
    // rejected, 1 other I/O error, 0 anything else.
    @Override
    public Result doInBackground(Object[] objects) {
        Log.i(LOG_TAG, "doInBackground started.");
        // The parameter order is fixed. A wrong type or a shorter array throws here, outside the
        // try block, so it escapes the task instead of becoming a status code.
        listener = (ReadDataFromNfcListener) objects[0];
        tag = (Tag) objects[1];
        mrzString = (String) objects[2];
        externalAuthChallange = (byte[]) objects[3];
        documentType = (DocumentType) objects[4];
        Log.i(LOG_TAG, "mrzString received");
        // Each isCancelled check returns null, so no further card command runs after cancellation.
        if (this.isCancelled()) return null;

        isoDep = IsoDep.get(tag);
        if (isoDep == null) return new Result(ResultType.Failed, 4, null);
        if (this.isCancelled()) return null;

        try {
            isoDep.connect();
            // The timeout is in milliseconds and applies to each transceive call.
            isoDep.setTimeout(3000);
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Exception on connecting to IsoDep. ex : '" + ex.getMessage() + "'");
            return new Result(ResultType.Failed, 5, null);
        }
        if (this.isCancelled()) return null;

        try {
            selectMRTD();
            if (this.isCancelled()) return null;

            performBasicAccessControl();
            if (this.isCancelled()) return null;

            retrieveDataGroups();
            if (this.isCancelled()) return null;

            if (documentType == DocumentType.TCKK) performActiveAuthentication();
            return this.isCancelled() ? null : new Result(ResultType.Success, -1, dataGroup); //Success !

        } catch (ExternalAuthFailedException ex) {
            return new Result(ResultType.Failed, 8, null);
        } catch (NFCTagNotSupportedException ex) {
            return new Result(ResultType.Failed, 6, null);
        } catch (TagLostException ex) {
            // TagLostException is a subclass of IOException, so its catch must stay before the
            // IOException catch to keep code 7 apart from code 1.
            return new Result(ResultType.Failed, 7, null);
        } catch (IOException ex) {
            return new Result(ResultType.Failed, 1, null);
        } catch (Exception ex) {
            return new Result(ResultType.Failed, 0, null);
        } finally {
            // Runs on every path out of the try, including the cancellation returns. isoDep is
            // non-null here because the null case returned before the try.
            try {
                if (isoDep.isConnected()) {
                    isoDep.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }



    // Gathers kIfd (16 random bytes), rndIc (the card's challenge) and rndIfd (8 random bytes)
    // first, because performExternalAuth needs all three to build S and later the initial ssc.
    private void performBasicAccessControl() throws Exception {
        Log.i(LOG_TAG, "Performing basic access control");

        //Extern Auth
        byte[] kIfd = generateKeyIfd();
        byte[] rndIc = getChallegeFromIc();
        byte[] rndIfd = generateRndIfd();
        performExternalAuth(mrzString, kIfd, rndIc, rndIfd);

        Log.i(LOG_TAG, "Completed basic access control");
    }

    // EF.COM is read first because its bytes from index 20 onward list the data groups to fetch;
    // EF.SOD always follows. Progress totals count the listed groups plus these two files. With
    // three listed groups, total is 5, and remaining goes 4 for EF.COM, 3 for EF.SOD, then 2, 1
    // and 0.
    private void retrieveDataGroups() throws Exception {
        // DG com fetching
        DataGroupEnum dataGroupEnum = DataGroupEnum.EFCOM;
        // {1, shortEfIdentifier} is the two-byte file identifier with high byte 0x01. 230 is the
        // count requested in each READ BINARY chunk.
        byte[] dg = retrieveDataGroup(new byte[]{1, dataGroupEnum.shortEfIdentifier}, 230);
        dataGroup.addToDataGroupList(dataGroupEnum.dataGroupName, dg);
        // Each byte is cast to int with its sign, so values of 0x80 or more reach
        // fromDataGroupEnum as negative numbers.
        for (int i = 20; i < dg.length; i++) dataGroupIdList.add((int) dg[i]);
        Progress progress = new Progress(dataGroupEnum.dataGroupName, dataGroupIdList.size() + 1, dataGroupIdList.size() + 2, dataGroupEnum.friendlyID, dg);
        publishProgress(progress);
        // Returning here skips EF.SOD and all data groups; doInBackground's next isCancelled check
        // then returns null.
        if (this.isCancelled()) return;

        // DG SOD Fetching
        dataGroupEnum = DataGroupEnum.EFSOD;
        dg = retrieveDataGroup(new byte[]{1, dataGroupEnum.shortEfIdentifier}, 230);
        dataGroup.addToDataGroupList(dataGroupEnum.dataGroupName, dg);
        progress = new Progress(dataGroupEnum.dataGroupName, dataGroupIdList.size(), dataGroupIdList.size() + 2, dataGroupEnum.friendlyID, dg);
        publishProgress(progress);

        // DG (Generic)
        int remainingDatagroupCount = dataGroupIdList.size();
        for (Integer dgId : dataGroupIdList) {
            // The counter is decremented before the skip test, so skipped groups still count down
            // even though they publish no Progress.
            remainingDatagroupCount -=1;
            dataGroupEnum = DataGroupEnum.fromDataGroupEnum(dgId);
            // DG3 and DG4 are skipped for Passport documents, and DG5 for every document type. The
            // skip comes before any command is built, so ssc does not advance for these groups.
            if ((documentType == DocumentType.Passport && (dataGroupEnum == DataGroupEnum.DG3 || dataGroupEnum == DataGroupEnum.DG4)) || dataGroupEnum == DataGroupEnum.DG5) continue;
            dg = retrieveDataGroup(new byte[]{1, dataGroupEnum.shortEfIdentifier}, 230);
            // An empty read is not stored, but its Progress is still published with the empty
            // array.
            if (dg.length > 0) dataGroup.addToDataGroupList(dataGroupEnum.dataGroupName, dg);
            progress = new Progress(dataGroupEnum.dataGroupName, remainingDatagroupCount, dataGroupIdList.size() + 2, dataGroupEnum.friendlyID, dg);
            publishProgress(progress);
            if (this.isCancelled()) break;
        }
    }


    // Makes two protected exchanges per file: a SELECT by file identifier, then chunked READ
    // BINARY. The verify step throws on a bad status or MAC, so no read follows an unverified
    // select.
    private byte[] retrieveDataGroup(byte[] apduParameter, int maxRead) throws Exception {
        byte[] selectDg1Apdu = createSelectAPDU(apduParameter);
        byte[] response = isoDep.transceive(selectDg1Apdu);
        verifySelectDataGroupApduResponse(response);
        return readBinaryData(maxRead);
    }

    // Expects the protected SELECT response 99 02 90 00 8E 08, then an 8-byte MAC, then 90 00. The
    // status is checked first (-112 is 0x90). ssc is then advanced, and the MAC over ssc plus the
    // first four bytes (the DO99 object) must equal the 8 bytes at offset 6.
    private void verifySelectDataGroupApduResponse(byte[] response) throws Exception {
        if (response[response.length - 2] != -112 || response[response.length - 1] != 0) {
            throw new IOException("verifySelectDataGroupApduResponse=> Response StatusByte is not 0x90 0x00");
        } else {
            // Response-side increment, following the one made in createSelectAPDU when the command
            // was built.
            ssc = (new BigInteger(ssc).add(new BigInteger(new byte[]{1}))).toByteArray();
            byte[] CcBytes = new byte[4];
            System.arraycopy(response, 0, CcBytes, 0, 4);
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            byteStream.write(ssc);
            byteStream.write(CcBytes);
            byte[] CcIncoming = Mac3Calculator.calculate(byteStream.toByteArray(), kSMac);
            byte[] Do8eData = new byte[8];
            System.arraycopy(response, 6, Do8eData, 0, 8);
            if (!Arrays.equals(CcIncoming, Do8eData)) {
                throw new IOException("verifySelectDataGroupApduResponse=> CC not equal to DO8E");
            }
        }
    }

    // Sends INTERNAL AUTHENTICATE under secure messaging. The challenge and the decrypted response
    // are stored in fields and passed to the listener on completion.
    private void performActiveAuthentication() throws Exception {
        if (externalAuthChallange == null) {
            // createInternalAuthenticateAPDU reads exactly the first 8 challenge bytes, so a
            // caller-supplied challenge must be at least 8 bytes long.
            internalAuthChallange = new byte[8];
            SecureRandom sr = new SecureRandom();
            sr.nextBytes(internalAuthChallange);
        } else {
            internalAuthChallange = externalAuthChallange;
        }

        byte[] internalAuth = createInternalAuthenticateAPDU(internalAuthChallange);
        byte[] responseBytes = isoDep.transceive(internalAuth);
        if (((responseBytes[responseBytes.length - 2] != ((byte) 0x90)) || (responseBytes[responseBytes.length - 1] != ((byte) 0x00)))) {
            throw new Exception("performActiveAuthentication=> Internal Auth Command Failed. Status bytes are not 0x90 0x00");
        } else {
            // Strips the two status bytes before unwrapping. The field briefly holds the protected
            // form until it is replaced by the plain data.
            internalAuthResponse = Arrays.copyOfRange(responseBytes, 0, responseBytes.length - 2);
            byte[] authRes = unprotectActiveAuthenticationResponse(internalAuthResponse);
            if (authRes == null) {
                throw new Exception("performActiveAuthentication=> Failed to unprotect active auth response!");
            } else {
                internalAuthResponse = authRes;
            }
        }
    }


    // Parses DO87 (encrypted data), DO99 (status) and DO8E (MAC) in that order. It checks the MAC
    // over ssc, DO87 and DO99 with kSMac, then decrypts DO87 with kSenc and strips the padding.
    // Returns null when the response does not start with 0x87, which the caller treats as failure;
    // misplaced tags throw.
    private byte[] unprotectActiveAuthenticationResponse(byte[] apduResponse) throws Exception {
        ByteArrayOutputStream byteStream;
        byte tagByte;

        ssc = (new BigInteger(ssc).add(new BigInteger(new byte[]{1}))).toByteArray();

        tagByte = apduResponse[0];
        if (tagByte == ((byte) 0x87)) {
            byte tagLenByte;  // 87 81 7b, 01 .. => d0 DO87, d1 Lenval
            byte[] tagLenBytes;
            tagLenByte = apduResponse[1];

            // Converts the signed length byte to 0..255. A first length byte above 0x80, such as
            // 0x81, means the real length is in the next byte: 87 81 E7 gives 231, stored with two
            // length bytes.
            int tagLenInt = (tagLenByte < 0 ? 256 + tagLenByte : tagLenByte);
            if (tagLenInt > 0x80) {
                tagLenByte = apduResponse[2];
                tagLenInt = (tagLenByte < 0 ? 256 + tagLenByte : tagLenByte);
                tagLenBytes = new byte[]{tagLenByte, apduResponse[2]};
            } else {
                tagLenBytes = new byte[]{tagLenByte};
            }

            // Whole DO87 size is tag plus length bytes plus value. 87 81 E7 gives 1+2+231=234; 87
            // 11 gives 1+1+17=19.
            int Do87ByteKeyLen = 1 + tagLenBytes.length + tagLenInt;
            byte[] Do87ByteKey = new byte[Do87ByteKeyLen];
            System.arraycopy(apduResponse, 0, Do87ByteKey, 0, Do87ByteKeyLen);

            /*  Check the DO99 tag following DO87 */
            if (apduResponse[Do87ByteKeyLen] != ((byte) 0x99))
                throw new Exception("unprotectActiveAuthenticationResponse=>  Inappropriate apdu response tag. DO99 tag is not 0x99");
            // DO99 and DO8E lengths come from a single byte plus their two header bytes, so 99 02
            // gives 4.
            int Do99BytesLen = apduResponse[Do87ByteKeyLen + 1] + 2;
            byte[] Do99Bytes = new byte[Do99BytesLen];
            System.arraycopy(apduResponse, Do87ByteKeyLen, Do99Bytes, 0, Do99BytesLen);

            int Do8eDataPosition = Do87ByteKeyLen + Do99BytesLen;
            if (apduResponse[Do8eDataPosition] != ((byte) 0x8E))
                throw new Exception("unprotectActiveAuthenticationResponse=> Inappropriate apdu response tag. DO8E tag is not 0x8E");
            int Do8eDataLen = apduResponse[Do8eDataPosition + 1] + 2;
            byte[] Do8e = new byte[Do8eDataLen];
            System.arraycopy(apduResponse, Do8eDataPosition, Do8e, 0, Do8eDataLen);

            /*  Verify the CC */
            ByteArrayOutputStream byteStream_v = new ByteArrayOutputStream();
            byteStream_v.write(ssc);
            byteStream_v.write(Do87ByteKey);
            byteStream_v.write(Do99Bytes);
            byte[] CcReceived = Mac3Calculator.calculate(byteStream_v.toByteArray(), kSMac);
            // Drops the 8E tag and length bytes so that only the MAC value is compared.
            byte[] Do8eDataValBytes = new byte[Do8eDataLen - 1 - 1];
            System.arraycopy(Do8e, 2, Do8eDataValBytes, 0, Do8eDataValBytes.length);
            if (!Arrays.equals(CcReceived, Do8eDataValBytes))
                throw new Exception("unprotectActiveAuthenticationResponse=> CC and DO8E data does not match for apdu response ");

            /* finding the data (encrypted) from the Do87byte array */
            byte[] encryptedDataBytes;
            byte[] returnDataBytes;
            // A DO87 longer than 0x80 bytes is read as long form, with its ciphertext starting
            // after 4 bytes (tag, 0x81, length, padding indicator); otherwise it starts after 3.
            // That leaves 230 ciphertext bytes for a 234-byte DO87 and 16 for a 19-byte one.
            if (Do87ByteKeyLen > 0x80) {
                encryptedDataBytes = new byte[Do87ByteKeyLen - 2 - 1 - 1];
                System.arraycopy(Do87ByteKey, 1 + 3, encryptedDataBytes, 0, encryptedDataBytes.length);
            } else {
                encryptedDataBytes = new byte[Do87ByteKeyLen - 1 - 1 - 1];
                System.arraycopy(Do87ByteKey, 2 + 1, encryptedDataBytes, 0, encryptedDataBytes.length);
            }

            /* decrypting the data */
            byte[] decryptedBytes = TripleDES.decrypt(kSenc, encryptedDataBytes);

            // Padding removal runs only when the plaintext ends in 0x00 or 0x80. Trailing zeros
            // are counted back to the marker, then count+1 bytes are dropped. For ... 41 42 80 00
            // 00, count is 2, three bytes are dropped, and the result ends 41 42. Any other last
            // byte returns the plaintext unchanged.
            if (!(decryptedBytes == null || decryptedBytes.length <= 0 || !(decryptedBytes[decryptedBytes.length - 1] == ((byte) 0x00) || decryptedBytes[decryptedBytes.length - 1] == ((byte) 0x80)))) {
                int expectedCount = 0;
                while (expectedCount < decryptedBytes.length) {
                    byte bt = decryptedBytes[decryptedBytes.length - 1 - expectedCount];
                    if (bt == ((byte) 0x00)) {
                        expectedCount++;
                    } else if (bt == ((byte) 0x80)) {
                        break;
                    } else {
                        break;
                    }
                }
                returnDataBytes = new byte[decryptedBytes.length - expectedCount - 1];
                System.arraycopy(decryptedBytes, 0, returnDataBytes, 0, returnDataBytes.length);
            } else {
                returnDataBytes = new byte[decryptedBytes.length];
                System.arraycopy(decryptedBytes, 0, returnDataBytes, 0, returnDataBytes.length);
            }
            return returnDataBytes;
        } else {
            return null;
        }
    }

    // Sends a plain SELECT by application identifier (P1=04, P2=0C) before any keys exist. 90 00
    // continues. 6A 82 becomes NFCTagNotSupportedException (status 6), and any other reply becomes
    // IOException (status 1).
    private void selectMRTD() throws Exception {
        try {
            byte[] mrtdApdu = {0x00, (byte) 0xA4, 0x04, 0x0C, 0x07, (byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
            byte[] response = isoDep.transceive(mrtdApdu);
            if (response.length == 2 && response[0] == (byte) 0x90 && response[1] == 0x00) {
                Log.i(LOG_TAG, "Successfully performed SelectMRTD");
            }
            else if (response.length == 2 && response[0] == (byte) 0x6a && response[1] == (byte) 0x82) {
                throw new NFCTagNotSupportedException();
            }
            else {
                Log.e(LOG_TAG, "SelectMRTD failed with code " + bytesToHex(response));
                throw new IOException("SelectMRTD failed with code " + bytesToHex(response));
            }
        } catch (TagLostException e) {
            // Both handlers only log and rethrow, so doInBackground still maps the exception type
            // to its status code.
            Log.e(LOG_TAG, "The NFC Tag cannot be read properly", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot read from NFC", e);
            throw e;
        }
    }

    // Terminal key material; performExternalAuth XORs it with the card's kIc to form the seed for
    // the session keys.
    private byte[] generateKeyIfd() {
        byte[] kIfd = new byte[16];
        SecureRandom sr = new SecureRandom();
        sr.nextBytes(kIfd);
        Log.i(LOG_TAG, "Extern Auth - KIfd generated");
        return kIfd;
    }


    // GET CHALLENGE with Le 8. The card's random number is everything before the two trailing
    // status bytes.
    private byte[] getChallegeFromIc() throws IOException {
        try {
            byte[] getChallengeApdu = {0x00, (byte) 0x84, 0x00, 0x00, 0x08};
            byte[] response = isoDep.transceive(getChallengeApdu);
            if (response[response.length - 2] != (byte) 0x90 || response[response.length - 1] != 0x00) {
                Log.e(LOG_TAG, "GetChallenge failed with code " + bytesToHex(response));
                throw new IOException("GetChallenge failed with code " + bytesToHex(response));
            }

            Log.i(LOG_TAG, "Successfully performed getChallengeApdu");
            byte[] rndIc = new byte[response.length - 2];
            System.arraycopy(response, 0, rndIc, 0, rndIc.length);
            Log.i(LOG_TAG, "Extern Auth - Challenge received (rndIc): " + bytesToHex(rndIc));
            return rndIc;
        }
        catch (Exception e) {
            Log.e(LOG_TAG, "Cannot read from NFC", e);
            throw e;
        }
    }

    private byte[] generateRndIfd() {
        byte[] rndIfd = new byte[8];
        SecureRandom sr = new SecureRandom();
        sr.nextBytes(rndIfd);
        Log.i(LOG_TAG, "Extern Auth - RndIfd: " + bytesToHex(rndIfd));
        return rndIfd;
    }


    // Derives kEnc and kMac from the MRZ string, sends EXTERNAL AUTHENTICATE carrying S encrypted
    // and MACed, and decrypts the card's answer to obtain kIc. From that it stores kSenc, kSMac
    // and the initial ssc in the fields. Every key here is the first 16 bytes of SHA-1 over a
    // 16-byte seed plus a 4-byte counter (1 for encryption, 2 for MAC), with DES parity then
    // adjusted.
    private void performExternalAuth(String mrz, byte[] kIfd, byte[] rndIc, byte[] rndIfd) throws Exception {
        Log.i(LOG_TAG, "Performing external auth");

        try {
            byte[] mrzData = mrz.getBytes("utf-8");
            Log.i(LOG_TAG, "Extern Auth - MRZ string received");
            Log.i(LOG_TAG, "Extern Auth - MRZ data encoded");

            MessageDigest sha1 = MessageDigest.getInstance("sha1");
            // kSeed is the first 16 of the 20 SHA-1 digest bytes of the MRZ string's UTF-8
            // encoding.
            byte[] mrzDigest = sha1.digest(mrzData);
            Log.i(LOG_TAG, "Extern Auth - MRZ Digest computed");
            byte[] kSeed = new byte[16];
            System.arraycopy(mrzDigest, 0, kSeed, 0, 16);
            Log.i(LOG_TAG, "Extern Auth - KSeed computed");

            ByteArrayOutputStream sBaos = new ByteArrayOutputStream();
            sBaos.write(rndIfd);
            sBaos.write(rndIc);
            sBaos.write(kIfd);
            // S is rndIfd, rndIc and kIfd: 8 + 8 + 16 = 32 bytes, a multiple of the 8-byte DES
            // block.
            byte[] s = sBaos.toByteArray();
            Log.i(LOG_TAG, "Extern Auth - S computed");

            ByteArrayOutputStream kEncBaos = new ByteArrayOutputStream();
            kEncBaos.write(kSeed, 0, 16);
            kEncBaos.write(new byte[]{0x00, 0x00, 0x00, 0x01});
            MessageDigest sha1_2 = MessageDigest.getInstance("sha1");
            byte[] kEncDigest = sha1_2.digest(kEncBaos.toByteArray());
            byte[] kEnc = new byte[16];
            System.arraycopy(kEncDigest, 0, kEnc, 0, 16);
            Log.i(LOG_TAG, "Extern Auth - KEnc computed");
            adjustDESParity(kEnc);
            Log.i(LOG_TAG, "Extern Auth - KEnc (2) computed");

            // 32 bytes of ciphertext plus the 8-byte MAC make 40 bytes, which is the 0x28 used
            // below as both Lc and Le.
            byte[] eIfd = TripleDES.encrypt(kEnc, s);
            Log.i(LOG_TAG, "Extern Auth - eIfd: " + bytesToHex(eIfd));
            ByteArrayOutputStream kMacBaos = new ByteArrayOutputStream();
            kMacBaos.write(kSeed);
            kMacBaos.write(new byte[]{0x00, 0x00, 0x00, 0x02});
            MessageDigest sha1_3 = MessageDigest.getInstance("sha1");
            byte[] kMacDigest = sha1_3.digest(kMacBaos.toByteArray());
            byte[] kMac = new byte[16];
            System.arraycopy(kMacDigest, 0, kMac, 0, 16);
            Log.i(LOG_TAG, "Extern Auth - KMac computed");
            adjustDESParity(kMac);
            Log.i(LOG_TAG, "Extern Auth - KMac (2) computed");

            byte[] mIfd = Mac3Calculator.calculate(eIfd, kMac);
            Log.i(LOG_TAG, "Extern Auth - MIfd: " + bytesToHex(mIfd));

            ByteArrayOutputStream cmdDataBaos = new ByteArrayOutputStream();
            cmdDataBaos.write(eIfd);
            cmdDataBaos.write(mIfd);
            byte[] cmdData = cmdDataBaos.toByteArray();
            Log.i(LOG_TAG, "Extern Auth - Cmd Data: " + bytesToHex(cmdData));

            byte[] header = new byte[]{0x00, (byte) 0x82, 0x00, 0x00, 0x28};

            byte[] body = cmdData;
            byte ne = 0x28;

            ByteArrayOutputStream extAuthMs = new ByteArrayOutputStream();
            extAuthMs.write(header);
            extAuthMs.write(body);
            extAuthMs.write(ne);
            byte[] extAuthCmd = extAuthMs.toByteArray();
            Log.i(LOG_TAG, "External Authenticate APDU: " + bytesToHex(extAuthCmd));

            byte[] response = isoDep.transceive(extAuthCmd);
            // A 69 82 reply becomes ExternalAuthFailedException (status 8). Any other status that
            // is not 90 00 becomes IOException (status 1).
            if (response[response.length - 2] != (byte) 0x90 || response[response.length - 1] != 0x00) {
                if (response[response.length - 2] == (byte) 0x69 && response[response.length - 1] == (byte) 0x82) {
                    Log.e(LOG_TAG, "ExternalAuthenticate failed with code " + bytesToHex(response));
                    throw new ExternalAuthFailedException();
                }
                Log.e(LOG_TAG, "ExternalAuthenticate failed with code " + bytesToHex(response));
                throw new IOException("ExternalAuthenticate failed with code " + bytesToHex(response));
            }

            Log.i(LOG_TAG, "Successfully performed ExternalAuthenticate");
            byte[] ekIcMIc = new byte[response.length - 2];
            System.arraycopy(response, 0, ekIcMIc, 0, ekIcMIc.length);
            Log.i(LOG_TAG, "ExternalAuthenticate Response received: " + bytesToHex(response));
            Log.i(LOG_TAG, "ExternalAuthenticate data: " + bytesToHex(ekIcMIc));

            Log.i(LOG_TAG, "----------------------------");

            // Repeats the kEnc derivation with the same seed and counter 1, so kEnc2 equals kEnc.
            ByteArrayOutputStream kEnc2Baos = new ByteArrayOutputStream();
            kEnc2Baos.write(kSeed, 0, 16);
            kEnc2Baos.write(new byte[]{0x00, 0x00, 0x00, 0x01});
            MessageDigest sha1_5 = MessageDigest.getInstance("sha1");
            byte[] kEnc2Digest = sha1_5.digest(kEnc2Baos.toByteArray());
            byte[] kEnc2 = new byte[16];
            System.arraycopy(kEnc2Digest, 0, kEnc2, 0, 16);
            Log.i(LOG_TAG, "Extern Auth - KEnc computed");
            adjustDESParity(kEnc2);
            Log.i(LOG_TAG, "Extern Auth - KEnc (2) computed");

            // Eic feeds only the log line. The decryption below runs over the whole response,
            // including its trailing MAC bytes.
            byte[] Eic = new byte[Math.min(32, ekIcMIc.length)];
            System.arraycopy(ekIcMIc, 0, Eic, 0, Eic.length);
            Log.i(LOG_TAG, "Extern Auth - Eic: " + bytesToHex(Eic));
            byte[] decryptedResponse = TripleDES.decrypt(kEnc2, ekIcMIc);
            Log.i(LOG_TAG, "Extern Auth - Response decrypted");

            // Plaintext bytes from index 16 onward become kIc. With a 40-byte response kIc holds
            // 24 bytes, and the XOR loop uses only the first 16.
            byte[] kIc = new byte[decryptedResponse.length - 16];
            System.arraycopy(decryptedResponse, 16, kIc, 0, decryptedResponse.length - 16);
            Log.i(LOG_TAG, "Extern Auth - Decrypted response KIc extracted");

            /**** KSEED at ICC ****/
            byte[] kSeedIc = new byte[16];
            int index = 0;
            // The loop runs over kIfd's 16 bytes, so kIc must hold at least 16 bytes.
            for (byte b : kIfd) {
                kSeedIc[index] = (byte) (b ^ kIc[index]);
                index++;
            }
            Log.i(LOG_TAG, "Extern Auth - Decrypted response kSeedIc computed");

            ByteArrayOutputStream kSencBaos = new ByteArrayOutputStream();
            kSencBaos.write(kSeedIc, 0, 16);
            kSencBaos.write(new byte[]{0x00, 0x00, 0x00, 0x01});
            MessageDigest sha1_6 = MessageDigest.getInstance("sha1");
            byte[] kSencDigest = sha1_6.digest(kSencBaos.toByteArray());
            byte[] kSenc = new byte[16];
            System.arraycopy(kSencDigest, 0, kSenc, 0, 16);
            Log.i(LOG_TAG, "Extern Auth - KSenc computed");
            adjustDESParity(kSenc);
            Log.i(LOG_TAG, "Extern Auth - KSenc (2) computed");
            this.kSenc = kSenc;

            ByteArrayOutputStream kSMacBaos = new ByteArrayOutputStream();
            kSMacBaos.write(kSeedIc, 0, 16);
            kSMacBaos.write(new byte[]{0x00, 0x00, 0x00, 0x02});
            MessageDigest sha1_7 = MessageDigest.getInstance("sha1");
            byte[] kSMacDigest = sha1_7.digest(kSMacBaos.toByteArray());
            byte[] kSMac = new byte[16];
            System.arraycopy(kSMacDigest, 0, kSMac, 0, 16);
            Log.i(LOG_TAG, "Extern Auth - KSMac computed");
            adjustDESParity(kSMac);
            Log.i(LOG_TAG, "Extern Auth - KSMac (2) computed");
            this.kSMac = kSMac;

            // The initial ssc is the last 4 bytes of rndIc, then 4 bytes of rndIfd starting at
            // rndIc.length - 4. That offset picks rndIfd's last 4 bytes when both challenges are 8
            // bytes long.
            ssc = new byte[8];
            System.arraycopy(rndIc, rndIc.length - 4, ssc, 0, 4);
            System.arraycopy(rndIfd, rndIc.length - 4, ssc, 4, 4);
            Log.i(LOG_TAG, "Extern Auth - SSC: " + bytesToHex(ssc));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot read from NFC ", e);
            throw e;
        }

        Log.i(LOG_TAG, "Completed external auth");
    }


    // Unwraps one protected READ BINARY response. DO87 is optional: without it, DO99 is expected
    // at offset 0 and an empty array is returned after the MAC check, which readBinaryData treats
    // as the end of the file. A MAC mismatch or a missing DO99 or DO8E throws.
    private byte[] parseReadBinaryAPDU(byte[] apduResponse) throws Exception {
        byte[] returnDataBytes = {}; // Plain text response from the TAG
        int expectedCount;
        ByteArrayOutputStream byteStream_v;

        // Response-side increment, pairing with the one in createReadBinaryAPDU.
        ssc = (new BigInteger(ssc).add(new BigInteger(new byte[]{1}))).toByteArray();

        byte[] Do87ByteKey = {};
        int Do87ByteKeyLen;
        byte tagByte = apduResponse[0];
        if (tagByte == ((byte) 0x87)) {
            if (tagByte != ((byte) 0x87))
                throw new Exception("parseReadBinaryAPDU=> Inappropriate apdu response tag. DO87 tag is not 0x87");
            byte tagLenByte;  // 87 81 7b, 01 .. => d0 DO87, d1 Lenval
            byte[] tagLenBytes;
            tagLenByte = apduResponse[1];
            int tagLenInt = (tagLenByte < 0 ? 256 + tagLenByte : tagLenByte);
            if (tagLenInt > 0x80) {
                tagLenByte = apduResponse[2];
                tagLenInt = (tagLenByte < 0 ? 256 + tagLenByte : tagLenByte);
                tagLenBytes = new byte[]{tagLenByte, apduResponse[2]};
            } else {
                tagLenBytes = new byte[]{tagLenByte};
            }
            Do87ByteKeyLen = 1 + tagLenBytes.length + tagLenInt;
            Do87ByteKey = new byte[Do87ByteKeyLen];
            System.arraycopy(apduResponse, 0, Do87ByteKey, 0, Do87ByteKeyLen);
        } else {
            Do87ByteKeyLen = 0;
        }

        /*  Find the next tag */
        if (apduResponse[Do87ByteKeyLen] != ((byte) 0x99))
            throw new Exception("parseReadBinaryAPDU=> Inappropriate apdu response tag. DO99 tag is not 0x99");
        int Do99BytesLen = apduResponse[Do87ByteKeyLen + 1] + 2;
        byte[] Do99Bytes = new byte[Do99BytesLen];
        System.arraycopy(apduResponse, Do87ByteKeyLen, Do99Bytes, 0, Do99BytesLen);

        // Uses Do87ByteKey.length, which is 0 when there was no DO87, so DO8E then directly
        // follows DO99.
        int Do8eDataPosition = Do87ByteKey.length + Do99BytesLen;
        if (apduResponse[Do8eDataPosition] != ((byte) 0x8E))
            throw new Exception("parseReadBinaryAPDU=> Inappropriate apdu response tag. DO8E tag is not 0x8E");
        int Do8eDataLen = apduResponse[Do8eDataPosition + 1] + 2;
        byte[] Do8e = new byte[Do8eDataLen];
        System.arraycopy(apduResponse, Do8eDataPosition, Do8e, 0, Do8eDataLen);

        /*  Verify the CC */
        byteStream_v = new ByteArrayOutputStream();
        byteStream_v.write(ssc);
        // Writing an empty DO87 adds nothing, so without DO87 the MAC covers only ssc and DO99.
        byteStream_v.write(Do87ByteKey);
        byteStream_v.write(Do99Bytes);
        byte[] CcReceived = Mac3Calculator.calculate(byteStream_v.toByteArray(), kSMac);
        byte[] Do8eDataValBytes = new byte[Do8eDataLen - 1 - 1];
        System.arraycopy(Do8e, 2, Do8eDataValBytes, 0, Do8eDataValBytes.length);
        if (!Arrays.equals(CcReceived, Do8eDataValBytes))
            throw new Exception("parseReadBinaryAPDU=> CC and DO8E data does not match for apdu response ");
        if (Do87ByteKey.length > 0) {

            /* Find the Do87 and perform the decryption */
            byte[] encryptedDataBytes;
            if (Do87ByteKey.length > 0x80) {
                encryptedDataBytes = new byte[Do87ByteKey.length - 2 - 1 - 1];
                System.arraycopy(Do87ByteKey, 1 + 3, encryptedDataBytes, 0, encryptedDataBytes.length);
            } else {
                encryptedDataBytes = new byte[Do87ByteKey.length - 1 - 1 - 1];
                System.arraycopy(Do87ByteKey, 2 + 1, encryptedDataBytes, 0, encryptedDataBytes.length);
            }

            /* decrypting the data */
            byte[] decryptedBytes = TripleDES.decrypt(kSenc, encryptedDataBytes);
            if (!(decryptedBytes == null || decryptedBytes.length <= 0 || !(decryptedBytes[decryptedBytes.length - 1] == ((byte) 0x00) || decryptedBytes[decryptedBytes.length - 1] == ((byte) 0x80)))) {
                expectedCount = 0;
                while (expectedCount < decryptedBytes.length) {
                    byte bt = decryptedBytes[decryptedBytes.length - 1 - expectedCount];
                    if (bt == ((byte) 0x00)) {
                        expectedCount++;
                    } else if (bt == ((byte) 0x80)) {
                        break;
                    } else {
                        break;
                    }
                }
                returnDataBytes = new byte[decryptedBytes.length - expectedCount - 1];
                System.arraycopy(decryptedBytes, 0, returnDataBytes, 0, returnDataBytes.length);
                return returnDataBytes;
            } else {
                returnDataBytes = new byte[decryptedBytes.length];
                System.arraycopy(decryptedBytes, 0, returnDataBytes, 0, returnDataBytes.length);
            }
        }
        return returnDataBytes;
    }


    // Pads the first 8 challenge bytes with 0x80 and seven zeros to 16 bytes and encrypts them
    // with kSenc. DO87 is 87 11 01 plus 16 bytes, where 0x11 = 17 = the indicator plus the
    // ciphertext. DO97 97 01 00 sets the expected response length byte to 00.
    private byte[] createInternalAuthenticateAPDU(byte[] chall) throws Exception {
        ByteArrayOutputStream byteStream;
        byte[] bin = {chall[0], chall[1], chall[2], chall[3], chall[4], chall[5], chall[6], chall[7], (byte) (0x80), 0, 0, 0, 0, 0, 0, 0};
        byte[] z = TripleDES.encrypt(kSenc, bin);

        byteStream = new ByteArrayOutputStream();
        byteStream.write(new byte[]{(byte) 0x87, 0x11, 0x01});
        byteStream.write(z);
        byte[] do87 = byteStream.toByteArray();
        byte[] do97 = {(byte) 0x97, 0x01, 0x00};

        byteStream = new ByteArrayOutputStream();
        // The padded header 0C 88 00 00 80 00 00 00 enters the MAC, followed by DO87 and DO97.
        byteStream.write(new byte[]{0x0C, (byte) 0x88, 0x00, 0x00, (byte) 0x80, 0x00, 0x00, 0x00});
        byteStream.write(do87);
        byteStream.write(do97);
        byte[] Acmd = byteStream.toByteArray();

        // Command-side increment; the response-side one happens in
        // unprotectActiveAuthenticationResponse.
        ssc = (new BigInteger(ssc).add(new BigInteger(new byte[]{1}))).toByteArray();
        byteStream = new ByteArrayOutputStream();
        byteStream.write(ssc);
        byteStream.write(Acmd);
        byte[] N = byteStream.toByteArray();

        byte[] CC = Mac3Calculator.calculate(N, kSMac);
        byteStream = new ByteArrayOutputStream();
        byteStream.write(0x8E);
        byteStream.write(CC.length);
        byteStream.write(CC);
        byte[] do8E = byteStream.toByteArray();

        byteStream = new ByteArrayOutputStream();
        byteStream.write(do87);
        byteStream.write(do97);
        byteStream.write(do8E);
        byte[] ConcatedData = byteStream.toByteArray();

        byteStream = new ByteArrayOutputStream();
        byteStream.write(new byte[]{0x0C, (byte) 0x88, 0x00, 0x00});
        // Lc is the length of the concatenated data: 19 (DO87) + 3 (DO97) + 10 (DO8E) = 32. The
        // trailing 0 is Le.
        byteStream.write(ConcatedData.length);
        byteStream.write(ConcatedData);
        byteStream.write(0);
        return byteStream.toByteArray();
    }


    // Builds a protected SELECT for a two-byte file identifier; only dgFile[0] and dgFile[1] are
    // used. The identifier, padded to 8 bytes with 0x80 and zeros and encrypted with kSenc, forms
    // DO87 87 09 01 plus 8 bytes. The MAC covers ssc, the padded header 0C A4 02 0C 80 00 00 00,
    // and DO87.
    private byte[] createSelectAPDU(byte[] dgFile) throws Exception {
        int fileIdLength = dgFile.length;
        ByteArrayOutputStream byteStream;

        byte[] bin = {dgFile[0], dgFile[1], (byte) (0x80), 0, 0, 0, 0, 0};
        byte[] z = TripleDES.encrypt(kSenc, bin);

        byteStream = new ByteArrayOutputStream();
        byteStream.write(new byte[]{(byte) 0x87, 0x09, 0x01});
        byteStream.write(z);
        byte[] do87 = byteStream.toByteArray();

        byteStream = new ByteArrayOutputStream();
        byteStream.write(new byte[]{0x0C, (byte) 0xA4, 0x02, 0x0C, (byte) 0x80, 0x00, 0x00, 0x00});
        byteStream.write(do87);
        byte[] Acmd = byteStream.toByteArray();

        ssc = (new BigInteger(ssc).add(new BigInteger(new byte[]{1}))).toByteArray();
        byteStream = new ByteArrayOutputStream();
        byteStream.write(ssc);
        byteStream.write(Acmd);
        byte[] N = byteStream.toByteArray();

        byte[] CC = Mac3Calculator.calculate(N, kSMac);
        byteStream = new ByteArrayOutputStream();
        byteStream.write(0x8E);
        byteStream.write(0x08);
        byteStream.write(CC);
        byte[] do8E = byteStream.toByteArray();

        byteStream = new ByteArrayOutputStream();
        // Lc 0x15 = 21, which is 11 bytes of DO87 plus 10 bytes of DO8E (8E 08 and the 8-byte
        // MAC). The final 0 is Le.
        byteStream.write(new byte[]{0x0C, (byte) 0xA4, 0x02, 0x0C, 0x15});
        byteStream.write(do87);
        byteStream.write(do8E);
        byteStream.write(0);
        return byteStream.toByteArray();
    }


    // Puts the offset into P1-P2 big-endian and the count into DO97 as one byte. Offset 230 with
    // count 230 gives P1 00, P2 E6 and DO97 97 01 E6. The MAC covers ssc, the padded header and
    // DO97.
    private byte[] createReadBinaryAPDU(int offset, int count) throws Exception {
        byte[] offsetBytes;

        // (byte)(offset >> 8) keeps bits 8-15 and (byte) offset keeps bits 0-7, so both branches
        // yield 00 00 for offset 0.
        offsetBytes = (offset == 0) ? new byte[]{0x00, 0x00} : new byte[]{(byte) (offset >> 8), (byte) (offset >> 0)};
        byte[] header = {0x0c, (byte) 0xb0, offsetBytes[0], offsetBytes[1], (byte) 0x80, 0x00, 0x00, 0x00};
        // (byte) count keeps only the low 8 bits, so 230 becomes 0xE6.
        byte[] body = {(byte) 0x97, 0x01, (byte) count};

        ByteArrayOutputStream daBos = new ByteArrayOutputStream();
        daBos.write(header);
        daBos.write(body);
        byte[] N = daBos.toByteArray();
        ssc = (new BigInteger(ssc).add(new BigInteger(new byte[]{1}))).toByteArray();
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byteStream.write(ssc);
        byteStream.write(N);
        byte[] messageBytes = byteStream.toByteArray();

        byte[] CC = Mac3Calculator.calculate(messageBytes, kSMac);
        ByteArrayOutputStream byteStream0 = new ByteArrayOutputStream();
        byteStream0.write(0x8e);
        byteStream0.write(CC.length);
        byteStream0.write(CC);
        byte[] do8e = byteStream0.toByteArray();

        ByteArrayOutputStream byteStream1 = new ByteArrayOutputStream();
        byteStream1.write(new byte[]{0x0c, (byte) 0xb0, offsetBytes[0], offsetBytes[1]});
        ByteArrayOutputStream byteStream2;
        byteStream2 = new ByteArrayOutputStream();
        byteStream2.write(body);
        byteStream2.write(do8e);
        // Lc is taken from the stream size: 3 bytes of DO97 plus 10 of DO8E, which is 13. The
        // trailing 0 is Le.
        byteStream1.write(byteStream2.size());
        byteStream1.write(byteStream2.toByteArray());
        byteStream1.write(0);
        return byteStream1.toByteArray();
    }


    // Reads the selected file in chunks of maxRead bytes, advancing offset by the plaintext bytes
    // actually returned. It stops when a chunk comes back empty or offset reaches 256 KiB. For a
    // 500-byte file with maxRead 230, it reads at offsets 0, 230 and 460, then asks at 500 and
    // stops if that reply has no data. Any exception from parsing ends the whole read.
    private byte[] readBinaryData(int maxRead) throws Exception {
        byte[] readBinaryApdu;
        int offset = 0;
        final int maxOffset = 256 * 1024; // 256 Kb

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] responseBytes;

        while (offset < maxOffset) {
            readBinaryApdu = createReadBinaryAPDU(offset, maxRead);
            responseBytes = isoDep.transceive(readBinaryApdu);
            responseBytes = parseReadBinaryAPDU(responseBytes);
            if (responseBytes == null || responseBytes.length == 0) break;
            byteStream.write(responseBytes);
            offset += responseBytes.length;
        }
        return byteStream.toByteArray();
    }




    public enum ResultType {
        Success, Failed
    }

    // Outcome of doInBackground. dg is set only on success, together with status code -1; failures
    // carry a null dg and one of the codes assigned there.
    public static class Result {
        public ResultType resultType;
        public int statusCode;
        public DataGroup dg;

        public Result(ResultType resultType, int statusCode, DataGroup dg) {
            this.resultType = resultType;
            this.statusCode = statusCode;
            this.dg = dg;
        }
    }

    // One entry per published file. remainingDatagroupCount counts the groups still to come after
    // this one, totalDataGroupCount is the listed groups plus EF.COM and EF.SOD, and
    // dataGroupContent holds the decrypted file bytes.
    public static class Progress {
        public String dataGroupName;
        public int remainingDatagroupCount;
        public int totalDataGroupCount;
        public int friendlyDataGroupID;
        public byte[] dataGroupContent;

        public Progress(String dataGroupName, int remainingDatagroupCount, int totalDataGroupCount, int friendlyDataGroupID, byte[] dataGroupContent) {
            this.dataGroupName = dataGroupName;
            this.remainingDatagroupCount = remainingDatagroupCount;
            this.totalDataGroupCount = totalDataGroupCount;
            this.friendlyDataGroupID = friendlyDataGroupID;
            this.dataGroupContent = dataGroupContent;
        }
    }
}
