/*
 * Mutable holder pairing a file's name with its size in a long, reachable both as public fields
 * and through getters and setters.
 */
package hr.ixbedor.hpmbox.model.file;

@SuppressWarnings("WeakerAccess, unused")
public class FileDescription {
    public String fileName;
    public long filesize;

    public String getFileName() {
        return fileName;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }
}
