package unnamed;

/**
 * Thrown when a picked file is larger than the number of bytes the reader may take.
 */
public class FileSizeExceededException extends Exception {

    public FileSizeExceededException(String message) {
        super(message);
    }
}
