package it.custom.printer.api.android.image;

/**
 * Stand-in for the printer SDK's raster settings under their image-package name (outside code):
 * the same settings as {@link it.custom.printer.api.android.raster.RasterSettings}, whose
 * CompressionType it inherits, so every model driver sets one field type.
 */
public class RasterSettings extends it.custom.printer.api.android.raster.RasterSettings {
}
