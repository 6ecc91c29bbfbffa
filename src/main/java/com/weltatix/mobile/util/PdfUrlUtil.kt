/*
 * Detects PDF links by suffix and turns Base64 PDF data into a file handed to an external viewer
 * through a FileProvider content URI. Saving runs as a strict sequence: decode, write, build the
 * URI, launch. Any failure along it ends in a toast and a log entry rather than an exception.
 */
package com.weltatix.mobile.util

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import com.weltatix.mobile.R
import java.io.File
import java.io.FileOutputStream

object PdfUrlUtil {

    fun isPdf(url: String): Boolean {
        // Matches only an all-lower or all-upper extension at the very end, so 'a.pdf' and 'A.PDF'
        // match but 'a.Pdf' or 'a.pdf?x=1' do not.
        return url.endsWith(".pdf") || url.endsWith(".pdf".uppercase())
    }

    fun saveAndShowPdfFromBase64(
        context: Context,
        base64Data: String?,
        file: File
    ) {
        try {
            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)

            FileOutputStream(file).use { output ->
                output.write(decodedBytes)
            }

            // The authority must match the provider declared in the manifest, and the file must
            // lie in one of its configured paths, or this throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                context,
                "com.weltatix.mobile.provider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Lets the viewer read the content URI; NO_HISTORY keeps the viewer out of the
                // back stack once the user leaves it.
                flags =
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            context.startActivity(intent)
        } catch (e: Exception) {
            DialogUtils.showToast(
                context,
                Strings.getString(R.string.CantDisplayPdf)
            )
            Log.e("DOWNLOAD_ERROR", e.toString())
        }
    }
}
