/*
 * Renders a string as a QR code bitmap through an RxJava chain. It also turns a Base64 QR image
 * back into a Barcode when its text passes barcodeFormatControl. The public textToImageEncode
 * hands the bitmap to a Consumer and logs failures through L. decodeBase64QRCodeToBarcode reads
 * the image with GoogleWalletUtil and checks the fields that THYBarcodeParser extracts.
 */
package com.weltatix.mobile.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.weltatix.mobile.network.requests.model.Barcode;
import com.weltatix.mobile.util.checkin.GoogleWalletUtil;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.wifi.util.THYBarcodeParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class BarcodeUtil {

    public static Disposable textToImageEncode(Consumer<Bitmap> functionToCall, String Value, Integer Black,
                                               Integer White, int Width, int Height) {
        // Observable.just captures the value at once. Operators after observeOn, including the
        // encoding in flatMap and the consumer, run on the Android main thread.
        return Observable.just(Value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(value -> {
                    try {
                        final Bitmap bitmap = textToImageEncode(value, Black, White, Width, Height);
                        return Observable.just(bitmap);
                    } catch (WriterException e) {
                        // A WriterException becomes an error event, so functionToCall is skipped
                        // and L::e logs the error. Disposing the returned Disposable drops a
                        // pending result.
                        return Observable.error(e);
                    }
                })
                .subscribe(functionToCall, L::e);
    }

    private static Bitmap textToImageEncode(String Value, Integer Black,
                                            Integer White, int Width, int Height) throws WriterException {
        BitMatrix bitMatrix = new MultiFormatWriter().encode(
                Value,
                BarcodeFormat.QR_CODE,
                Width, Height, null
        );
        // The pixel size comes from the matrix itself, which can be larger than the requested
        // Width and Height.
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Pixels are stored row by row: with width 200, the point at x 3, y 2 lands at index
            // 2*200+3 = 403.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {
                // Black and White are unboxed here, so they must be non-null color ints.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        Black : White;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    public static Barcode decodeBase64QRCodeToBarcode(String base64Barcode) {
        try {
            Bitmap bitmap = Base64.decodeBase64ToBitmap(base64Barcode);
            String bardecodetextfromimage = GoogleWalletUtil.decodeQRFromBitmap(bitmap);

            if (barcodeFormatControl(bardecodetextfromimage)) {
                return new Barcode(bardecodetextfromimage);
            }

        } catch (Exception e) {
            // Any failure while decoding or parsing gives null, the same result as text that fails
            // the format check.
            return null;
        }
        return null;
    }

    public static boolean barcodeFormatControl(String barcode) {
        THYBarcodeParser barcodeParser = new THYBarcodeParser(barcode);
        // All three checks must hold: format code M, ticket indicator E, and a carrier designator
        // that contains TK.
        return (barcodeParser.getFormatCode().equals("M") && barcodeParser.getElectronicTicketIndicator().equals("E") && barcodeParser.getCarrierDesignator().contains("TK"));
    }
}
