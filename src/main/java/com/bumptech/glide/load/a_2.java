/*
 * Runs a list of header parsers in order against one image source and returns the first definite
 * answer. Methods a, b and the loop c look for an int other than -1; methods d, e, f and the loop
 * g look for an ImageType other than UNKNOWN. Each public method wraps its source in an f_2 or g_2
 * callback, and c or g calls that callback once per parser. The stream variants mark once and
 * reset after every parser; the descriptor variants open a new stream per parser and call
 * rewinder.a() afterwards.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.d0_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import t3.b_2;

public final class a_2 {
  public static int a(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool)
      throws IOException {
    // Each parser gets its own FileInputStream over the rewinder's descriptor, wrapped in d0_2
    // with the pool. The finally block closes it, ignores close failures, and calls rewinder.a()
    // even when parsing throws.
    return c(parsers, new a_2.f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new d0_2(
              new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
          int result = parser.b(is, byteArrayPool);
          return result;
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          rewinder.a();
        }
      }
    });
  }

  public static int b(List<ImageHeaderParser> parsers,
      InputStream streamToParse, final b_2 byteArrayPool) throws IOException {
    // A null stream gives -1 without consulting any parser.
    if (streamToParse == null) {
      return -1;
    }
    // A stream that reports mark support is used directly, so all parsers share the caller's
    // stream object; any other stream is wrapped in d0_2 first.
    final InputStream is = streamToParse.markSupported() ? streamToParse
        : new d0_2(streamToParse, byteArrayPool);
    // 5 MB read limit so every parser can rewind to the start.
    is.mark(5242880);
    return c(parsers, new a_2.f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          int result = parser.b(is, byteArrayPool);
          return result;
        } finally {
          // Reset runs in finally, so the next parser starts at the mark even when this one
          // throws. Reading past the mark limit can make reset itself throw IOException.
          is.reset();
        }
      }
    });
  }

  /**
   * Stops at the first result that is not -1. For results -1, 6, 3 it returns 6 and never calls
   * the third parser. An empty list, or all parsers answering -1, gives -1.
   */
  private static int c(List<ImageHeaderParser> parsers,
      a_2.f_2 parserOperation) throws IOException {
    int orientation = -1;
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      orientation = parserOperation.a(parser);
      if (orientation != -1) {
        break;
      }
    }
    return orientation;
  }

  public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool)
      throws IOException {
    // Same open, close and rewinder.a() pattern as a, but each parser is asked for an ImageType
    // through c.
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new d0_2(
              new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
          ImageHeaderParser.ImageType result = parser.c(is);
          return result;
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          rewinder.a();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
      InputStream streamToParse, final b_2 byteArrayPool) throws IOException {
    // A null stream gives UNKNOWN. Otherwise the same mark-once, reset-per-parser scheme as b
    // applies.
    if (streamToParse == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    final InputStream is = streamToParse.markSupported() ? streamToParse
        : new d0_2(streamToParse, byteArrayPool);
    // 5 MB read limit so every parser can rewind to the start.
    is.mark(5242880);
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          ImageHeaderParser.ImageType result = parser.c(is);
          return result;
        } finally {
          is.reset();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    // Nothing here marks or rewinds the buffer, so whatever state one parser leaves in it is what
    // the next parser receives.
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        return parser.a(buffer);
      }
    });
  }

  /**
   * Returns the first type that is not UNKNOWN and skips the remaining parsers. An empty list, or
   * all parsers answering UNKNOWN, gives UNKNOWN.
   */
  private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers,
      a_2.g_2 parserOperation) throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = parserOperation.a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Lets c run one parser against whichever source the calling method captured.
   */
  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  private interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
