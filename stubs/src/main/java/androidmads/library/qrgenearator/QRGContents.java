// Stand-in for the androidmads QR generator (not served here): the content types the app names.
package androidmads.library.qrgenearator;

public class QRGContents {
    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
