package maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import common.BitGrid;
import common.DecodedContent;

import java.util.Map;

import barcode.maxicode.MaxiCodeDecoder;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * No corner points are reported, so the result always carries this shared empty array.
   */
  private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  private final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if no code area is found in the image
   */
  @Override
  public Result decode(com.google.zxing.BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Null hints leave every decoding option at the decoder's default.
    return decode(image, null);
  }

  @Override
  public Result decode(com.google.zxing.BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    BitGrid matrix = extractBitMatrix(image.getBlackMatrix());
    DecodedContent decoderResult = decoder.decode(matrix, hints);
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                                  EMPTY_POINTS, com.google.zxing.BarcodeFormat.MAXICODE);
    String ecLevel = decoderResult.getErrorCorrectionLevel();
    // The error correction level is added as metadata only when the decoder supplied one.
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Samples the enclosing rectangle of the image into a 30 x 33 grid,
   * shifting every odd row by half a module.
   *
   * @throws NotFoundException if the image has no enclosing rectangle
   */
  private static BitGrid extractBitMatrix(BitGrid image) throws NotFoundException {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    // A null rectangle means the image has no set bits, so no code can be present.
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    BitGrid bits = new BitGrid(30, 33);
    for (int y = 0; y < 33; y++) {
      // Samples the vertical centre of each of the 33 rows. With height 330, row 0 reads pixel top
      // + 5.
      int iy = top + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // Adding (y & 1) * width / 2 shifts odd rows right by half a module. With width 300 and x
        // 0, row 0 samples pixel 5 and row 1 samples pixel 10, where a module is 10 pixels.
        int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / 30, width - 1);
        if (image.get(ix, iy)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

}
