package aero.panasonic.inflight.crew.services.cmifileupload;

/**
 * Mutable holder for one file transfer's metadata and progress. No field is validated or checked
 * against another.
 */
public class FileUpload {
    private String fileName;
    /**
     * Only stored here; this class never computes or verifies it.
     */
    private long checksum;
    private long fileSize;
    private String filePath;
    private String  partNumber;
    private String  version;
    private String  operationType;
    private int sessionId;
    /**
     * Offsets are int while fileSize is long, so an offset can be at most Integer.MAX_VALUE, about
     * 2 GiB.
     */
    private int startOffset;
    private int fileOffset;
    private int packetSize;
    /**
     * Stored as given; nothing keeps it within 0 to 100.
     */
    private int uploadProgressPercent;
    private boolean terminating;

    /**
     * Constructor
     *
     * @param fileName A descriptive name of the file
     * @param filePath Location of a file
     * @param partNumber Part number whose contents a file is updating,
     *            replacing or describing
     * @param version Version of a file
     * @param operationType Operation performed when package is successfully
     *            downloaded
     * @param checksum Checksum of a file, used to validate file integrity.
     * @param fileSize Size of a file being transferred.
     * @param sessionId Session ID
     * @param startOffset Start offset
     */
    public FileUpload(String fileName,
            String filePath,
            String partNumber,
            String  version,
            String operationType,
            long checksum,
            long fileSize,
            int sessionId,
            int startOffset) {
        // fileOffset, packetSize, uploadProgressPercent and terminating are not set here. They
        // stay 0 or false until their setters run.
        this.fileName = fileName;
        this.filePath = filePath;

        this.partNumber = partNumber;
        this.version = version;
        this.operationType = operationType;
        this.checksum = checksum;
        this.fileSize = fileSize;

        this.sessionId = sessionId;
        this.startOffset = startOffset;
    }

    /**
     * Name of the file.
     *
     * @return name of the file.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Set the file name.
     *
     * @param fileName The file name
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Path of a file containing data for transfer
     *
     * @return File path {@link String}
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Sets file path
     *
     * @param filePath new path to a file containing data for transfer
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Checksum of the data contained in transfer.
     *
     * @return checksum
     */
    public long getChecksum() {
        return checksum;
    }

    /**
     * Set checksum
     *
     * @param checksum of the data in pending transfer
     */
    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    /**
     * Transfer file size
     *
     * @return file size
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Set transfer file size
     *
     * @param fileSize for a file to be transferred
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Part number whose contents a file is updating or replacing or
     * describing.
     *
     * @return part ID
     */
    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Operation performed when package is successfully installed.
     *
     * @return desired operation
     */
    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public int getFileOffset() {
        return fileOffset;
    }

    public void setFileOffset(int fileOffset) {
        this.fileOffset = fileOffset;
    }

    public int getPacketSize() {
        return packetSize;
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    public int getUploadProgressPercent() {
        return uploadProgressPercent;
    }

    public void setUploadProgressPercent(int uploadProgressPercent) {
        this.uploadProgressPercent = uploadProgressPercent;
    }

    public void setIsTerminating(boolean status) {
        terminating = status;
    }

    public boolean isTerminating() {
        return terminating;
    }

}
