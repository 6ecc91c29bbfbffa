package aero.panasonic.inflight.services.data.datasourcemanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use this class to get information from the fileStore
 */
public class FileStoreDataSourceManager {
    /**
     * Private variable for instance of
     * FileStoreDataSourceManager.
     */
    private static FileStoreDataSourceManager instance;

    /**
     * Create private constructor for singleton
     */
    private FileStoreDataSourceManager() {

    }

    /**
     * getInstance.
     * @return An instance of FileStoreDataSourceManager.
     */
    public static FileStoreDataSourceManager getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new FileStoreDataSourceManager();
        }
        return instance;
    }

    /**
     * Get information about an image
     * @param imagePath path of the image.
     * @return The data about an image.
     */
    public Image getImage(String imagePath) throws IOException {
        // The constructor opens the file to read its bounds, then decodeFile reads it a second
        // time for the pixels; a missing file throws IOException here.
        Image image = new Image(imagePath);

        BitmapFactory.Options bOptions = new BitmapFactory.Options();
        // ARGB_8888 uses 4 bytes per pixel, so a 100x50 image takes 20,000 bytes; decodeFile
        // returns null if the file cannot be decoded.
        bOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        image.bitmap = BitmapFactory.decodeFile(imagePath, bOptions);

        return image;
    }

    /**
     * Get information about an image
     * @param imagePath path of the image.
     * @return The width, height and src of an image.
     */
    public Image getImageInfo(String imagePath) throws IOException {
        // Only the size and path are read; getBitmap() returns null for this Image.
        return new Image(imagePath);
    }

    /**
     * Image class. Contains info about an image
     */
    public class Image {
        private int width;
        private int height;
        private String src;
        private Bitmap bitmap;

        public Image(String path) throws IOException {
            InputStream stream = new FileInputStream(path);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, no pixels are allocated and only outWidth/outHeight are
            // filled; both stay -1 if the stream cannot be decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);

            this.width = options.outWidth;
            this.height = options.outHeight;
            this.src = path;
            stream.close();
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public String getSrc() {
            return this.src;
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        /**
         * The bitmap is left out; the JSON holds only width, height and src.
         */
        public JSONObject toJsonObject() throws JSONException {
            JSONObject imageObject = new JSONObject();
            imageObject.put("width", this.width);
            imageObject.put("height", this.height);
            imageObject.put("src", this.src);

            return imageObject;
        }
    }
}
