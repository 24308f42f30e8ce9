// Stand-in for iText 5's com.itextpdf.text.Image: getInstance reads a PNG/JPEG with OpenPDF and
// returns OpenPDF's image element (scalePercent, getWidth, setAlignment, added to a Document).
package com.itextpdf.text;

import java.io.IOException;

public final class Image {
    private Image() {
    }

    public static com.lowagie.text.Image getInstance(byte[] imageBytes) throws IOException {
        return com.lowagie.text.Image.getInstance(imageBytes);
    }
}
