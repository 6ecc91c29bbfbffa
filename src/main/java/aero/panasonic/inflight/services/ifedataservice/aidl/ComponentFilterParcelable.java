/*
 * Carries the list of files for a component upload between processes. writeToParcel writes the
 * count and then nine values per file. The Parcel constructor reads the count and rebuilds each
 * FileUpload from nine reads in the same order. toString lists only the file names.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.crew.services.cmifileupload.FileUpload;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of a component upload request, each with its name, path, part, version and checksum.
 */
public class ComponentFilterParcelable implements Parcelable {
    private final List<FileUpload> fileUploads;

    public ComponentFilterParcelable(List<FileUpload> fileUploads) {
        this.fileUploads = fileUploads;
    }

    /**
     * Builds a fresh ArrayList, which stays empty when the count is 0. Java evaluates constructor
     * arguments left to right, so the nine reads run in argument order: five strings, two longs
     * and two ints, matching the write order for each file.
     */
    protected ComponentFilterParcelable(Parcel in) {
        int size = in.readInt();
        fileUploads = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            fileUploads.add(new FileUpload(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readLong(), in.readLong(), in.readInt(), in.readInt()));
        }
    }

    public List<FileUpload> getFileUploads() {
        return fileUploads;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ComponentFilterParcelable{");
        for (FileUpload upload : fileUploads) {
            builder.append(upload.getFileName()).append(';');
        }
        return builder.append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so that the reader knows how many nine-value groups follow. With
        // two files, the Parcel holds 2, then nine values for the first file and nine for the
        // second.
        dest.writeInt(fileUploads.size());
        for (FileUpload upload : fileUploads) {
            dest.writeString(upload.getFileName());
            dest.writeString(upload.getFilePath());
            dest.writeString(upload.getPartNumber());
            dest.writeString(upload.getVersion());
            dest.writeString(upload.getOperationType());
            dest.writeLong(upload.getChecksum());
            dest.writeLong(upload.getFileSize());
            dest.writeInt(upload.getSessionId());
            dest.writeInt(upload.getStartOffset());
        }
    }

    public static final Creator<ComponentFilterParcelable> CREATOR = new Creator<ComponentFilterParcelable>() {
        @Override
        public ComponentFilterParcelable createFromParcel(Parcel in) {
            return new ComponentFilterParcelable(in);
        }

        @Override
        public ComponentFilterParcelable[] newArray(int size) {
            return new ComponentFilterParcelable[size];
        }
    };
}
