/*
 * Corrects errors in the codewords that BitMatrixParser reads from a MaxiCode symbol, then passes
 * the data codewords to DecodedBitStreamParser. The first twenty codewords are corrected as one
 * block. The mode, taken from the low four bits of codeword 0, sets how the rest divide into data
 * and check codewords, and they are corrected as two interleaved halves.
 */
package barcode.maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import common.BitMatrix;
import common.DecoderResult;

import java.util.Map;

import reedsolomon.GenericGF;
import reedsolomon.ReedSolomonDecoder;

public final class MaxiCodeDecoder {

  /**
   * Built once over the 64-element MaxiCode field and reused for every block.
   */
  private final ReedSolomonDecoder rsDecoder;

  public MaxiCodeDecoder() {
    this.rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * Mode 0 corrects the block as a whole. Mode 1 takes only even offsets and mode 2 only odd ones,
   * so with 124 codewords each pass sees 62 symbols, 20 of them check symbols. Offset 7 under mode
   * 2 goes to slot 3.
   */
  private void correctErrors(byte[] codewordBytes,
                             int start,
                             int dataCodewords,
                             int ecCodewords,
                             int mode
  ) throws ChecksumException {
    int codewords = dataCodewords + ecCodewords;

    // in EEC mode check only even or odd codewords according to the mode
    int divisor = mode == 0 ? 1 : 2;

    int[] codewordsInts = new int[codewords / divisor];
    for (int i = 0; i < codewords; i++) {
      if ((mode == 0) || (i % 2 == (mode - 1))) {
        codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
      }
    }
    try {
      rsDecoder.decode(codewordsInts, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      // A block with too many errors to correct is reported as a checksum failure.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codeword bytes
    for (int i = 0; i < dataCodewords; i++) {
      if ((mode == 0) || (i % 2 == (mode - 1))) {
        codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
      }
    }
  }

  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints)
      throws FormatException, ChecksumException {
    byte[] codewords = new BitMatrixParser(bits).readCodewords();
    // Mode byte and first 9 codeword bytes:
    correctErrors(codewords, 0, 10, 10, 0);

    // Only modes 2 to 5 are accepted, and any other value ends in a FormatException.
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        correctErrors(codewords, 20, 84, 40, 1);
        correctErrors(codewords, 20, 84, 40, 2);
        datawords = new byte[94];
        break;
      case 5:
        correctErrors(codewords, 20, 68, 56, 1);
        correctErrors(codewords, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // Codewords 10 to 19 are the first block's check symbols and are skipped, so mode 5 yields 10
    // + 68 = 78 data bytes.
    System.arraycopy(codewords, 0, datawords, 0, 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    return DecodedBitStreamParser.decode(datawords, mode);
  }
}
