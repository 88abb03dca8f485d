// Stand-in for the androidmads QR generator (not served here): encodes text as a QR code with
// com.google.zxing:core and draws it as a bitmap, modules in colorWhite on colorBlack, the two
// colours the app sets.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;

public class QRGEncoder {
    private final String data;
    private final int dimension;
    private int colorWhite = 0xFFFFFFFF;
    private int colorBlack = 0xFF000000;

    /**
     * The bundle and type are ignored here, so data is encoded exactly as given. The library
     * formats content by type, for instance prefixing tel: for a phone type.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.data = data;
        this.dimension = dimension;
    }

    public void setColorWhite(int color) { colorWhite = color; }
    public int getColorWhite() { return colorWhite; }
    public void setColorBlack(int color) { colorBlack = color; }
    public int getColorBlack() { return colorBlack; }

    /** The code, or null when the text cannot be encoded. */
    public Bitmap getBitmap() {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorWhite : colorBlack;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
