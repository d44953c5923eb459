// Stand-in for SqueezeNcnn (com.tencent.squeezencnn.SqueezeNcnn), the native ncnn phone-number OCR. The neural-network
// reader is not rebuilt: the model is taken as loaded when both buffers hold data, DetectByte reads no number
// (empty text), and getBlurByCanny gives a plain sharpness score of the frame's luma plane (the share of pixels
// whose horizontal or vertical brightness step exceeds a threshold), higher for sharper frames.
package com.tencent.squeezencnn;

public class SqueezeNcnn {
    private static final int EDGE_STEP = 32;

    public boolean InitOcr(byte[] param, byte[] bin) {
        return param != null && param.length > 0 && bin != null && bin.length > 0;
    }

    public String DetectByte(byte[] data, int height, int width, int channels) {
        return "";
    }

    /** data starts with a height x width luma plane (NV21 preview frames do). */
    public double getBlurByCanny(byte[] data, int height, int width) {
        if (data == null || width < 2 || height < 2 || data.length < width * height) {
            return -1;
        }
        int edges = 0;
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                int here = data[y * width + x] & 0xFF;
                int right = data[y * width + x + 1] & 0xFF;
                int below = data[(y + 1) * width + x] & 0xFF;
                if (Math.abs(here - right) > EDGE_STEP || Math.abs(here - below) > EDGE_STEP) {
                    edges++;
                }
            }
        }
        return edges / (double) ((width - 1) * (height - 1));
    }
}
