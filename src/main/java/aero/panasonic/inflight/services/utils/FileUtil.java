/*
 * Stream, zip and file helpers. inputStreamToByteArray and inputStreamToString drain a stream into
 * bytes or text, and the two unzip methods feed the first entry of an in-memory zip archive
 * through them. A byte array can also be printed as hex, a path checked for existence, and a
 * file's size and CRC32 computed. The stream and zip helpers print errors and return null, while
 * the file helpers throw FileNotFoundException or IOException.
 */
package aero.panasonic.inflight.services.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipInputStream;

public class FileUtil {

	private static final String TAG = "FileUtil";
	
	/**
	 * Copies in 1024-byte chunks until read returns -1; the stream is left open and an IOException
	 * yields null.
	 */
	public static byte[] inputStreamToByteArray(InputStream in) {
		try {
			ByteArrayOutputStream bytea = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int bytesRead = -1;
			while ((bytesRead = in.read(b)) != -1) {
				bytea.write(b, 0, bytesRead);
			}
			return bytea.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Only the first entry is read; an archive with no entries, or a read error, gives null.
	 */
	public static String unzipBytesToString(byte[] zipBytes) {
		String unzippedString = null;
		try 
		{
			ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(zipBytes));
			if (zipInputStream.getNextEntry() != null) {
				unzippedString = inputStreamToString(zipInputStream);
			}
		} 
		catch (IOException e) {
			e.printStackTrace();
		} 
		return unzippedString;
	}
	
	public static byte[] unzip(byte[] zipBytes) {
		byte[] unzippedBytes = null;
		try 
		{
			ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(zipBytes));
			if (zipInputStream.getNextEntry() != null) {
				unzippedBytes = inputStreamToByteArray(zipInputStream);
			}
		} 
		catch (IOException e) {
			e.printStackTrace();
		} 
		return unzippedBytes;
	}
	
	public static String inputStreamToString(InputStream in) {
		return inputStreamToString(in, true);
	}

	/**
	 * Scanner drops each line terminator; with addNewLine every line, the last included, is
	 * followed by "\n", so "a\r\nb" becomes "a\nb\n", and without it the lines are joined directly
	 * as "ab".
	 */
	public static String inputStreamToString(InputStream in, boolean addNewLine) {
		Scanner sc = new Scanner(new BufferedInputStream(in));
		StringBuilder line = new StringBuilder();

		while (sc.hasNextLine()) {
			line.append(sc.nextLine());
			if (addNewLine)
				line.append("\n");
		}
		// Closing the Scanner also closes the stream passed in.
		sc.close();

		return line.toString();
	}
	

    /**
     * Convenient function to print a byte array
     * 
     * @param data
     * @return
     */
    public static String printBytes(byte[] data) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (byte b : data) {
            // %02X on a negative byte prints its unsigned value, so {10, -1} gives "{(byte)
            // 0x0A,(byte) 0xFF,}", trailing comma included.
            builder.append(String.format("(byte) 0x%02X,", b));

        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * Check if the file exists.
     * 
     * 
     * @param path
     * @return File object if valid
     * @throws FileNotFoundException
     */
    public static File isValidFile(String path) throws FileNotFoundException {
        // Any exception, including the one a null path raises, is reported as a
        // FileNotFoundException with no message.
        try {
            File file = new File(path);
            if (!file.exists()) {
                throw new FileNotFoundException();
            }
            return file;

        }
        catch (Exception e) {
            throw new FileNotFoundException();
        }
    }

    /**
     * @param path
     * @return long array: [0] -> file size, [1] -> check sum
     * @throws Exception
     * @throws IOException
     */
    public static long[] computeCRC32Checksum(String path) throws Exception {
        // Result layout: [0] is the file size in bytes, [1] the CRC32 value.
        long[] fileSizeCheckSum = new long[2];
        fileSizeCheckSum[0] = 0;
        fileSizeCheckSum[1] = 0;

        try {
            // 1) check file path.
            File file = isValidFile(path);

            if (file != null) {
                // 2) get checksum and file size

                // file checksum
                CheckedInputStream cis = null;

                // Computer CRC32 checksum
                cis = new CheckedInputStream(new BufferedInputStream(new FileInputStream(file)), new CRC32());

                // Size comes from file metadata, not from the bytes read below.
                fileSizeCheckSum[0] = file.length();

                byte[] buf = new byte[128];


                // Each read through the CheckedInputStream updates the CRC, so the loop only has
                // to drain the file to its end.
                while (cis.read(buf) >= 0) {
                }

                fileSizeCheckSum[1] = cis.getChecksum().getValue();

                Log.v(TAG, "CheckSum: " + fileSizeCheckSum[1] + ", FileSize: " + fileSizeCheckSum[0] + "" + path);

            }else{
            	return new long[]{0,0};
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
        	Log.e(TAG, e.getMessage());
            throw e;
        } 

        return fileSizeCheckSum;
    }
}
