// Stand-in for the private Stark image-edit kit's PhotoProcessing (its native filters).
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Applies one of the picture editor's filters to a mutable bitmap, in place, pixel by pixel
 * through a colour matrix. Type 0 (and any unknown type) leaves the picture as it is.
 */
public class PhotoProcessing {

    public static Bitmap applyFilter(Bitmap bitmap, int type) {
        ColorMatrix matrix = matrixOf(type);
        if (matrix == null) {
            return bitmap;
        }
        float[] m = matrix.getArray();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24;
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            pixels[i] = (a << 24) | (channel(m, 0, r, g, b, a) << 16) | (channel(m, 5, r, g, b, a) << 8)
                    | channel(m, 10, r, g, b, a);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int channel(float[] m, int row, int r, int g, int b, int a) {
        float value = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4];
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    // 1 whiten, 2 retro, 3 black and white, 4 warm, 5 cool, 6 invert, 7 bright contrast, 8 dark,
    // 9 nostalgic, 10 vivid, 11 soft
    private static ColorMatrix matrixOf(int type) {
        ColorMatrix matrix = new ColorMatrix();
        switch (type) {
            case 1:
                matrix.set(shift(1f, 40f));
                break;
            case 2:
                matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 3:
                matrix.setSaturation(0f);
                break;
            case 4:
                matrix.setScale(1.15f, 1.05f, 0.85f, 1f);
                break;
            case 5:
                matrix.setScale(0.85f, 1f, 1.15f, 1f);
                break;
            case 6:
                matrix.set(shift(-1f, 255f));
                break;
            case 7:
                matrix.set(shift(1.3f, -20f));
                break;
            case 8:
                matrix.setScale(0.7f, 0.7f, 0.7f, 1f);
                break;
            case 9:
                matrix.setSaturation(0.3f);
                matrix.postConcat(scale(1.1f, 1f, 0.8f));
                break;
            case 10:
                matrix.setSaturation(1.6f);
                break;
            case 11:
                matrix.setSaturation(0.6f);
                matrix.postConcat(new ColorMatrix(shift(1f, 25f)));
                break;
            default:
                return null;
        }
        return matrix;
    }

    private static float[] shift(float scale, float offset) {
        return new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0};
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(r, g, b, 1f);
        return matrix;
    }
}
