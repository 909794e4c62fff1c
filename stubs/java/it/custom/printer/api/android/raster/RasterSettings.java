package it.custom.printer.api.android.raster;

/**
 * Stand-in for the printer SDK's raster image settings (outside code, written from the model
 * drivers): the compression a model declares for raster images.
 */
public class RasterSettings {
    /**
     * Raster compression a model declares. The stand-in printer takes plain raster lines, so the
     * drivers here send images uncompressed whichever type is set.
     */
    public enum CompressionType {
        FE_RLE, SINGLE_LINE
    }
}
