// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter: getInstance attaches OpenPDF's writer,
// so the document's pages are written as PDF to the stream when the document is opened and closed.
package com.itextpdf.text.pdf;

import java.io.OutputStream;

public final class PdfWriter {
    private PdfWriter() {
    }

    public static com.lowagie.text.pdf.PdfWriter getInstance(com.lowagie.text.Document document, OutputStream os) {
        return com.lowagie.text.pdf.PdfWriter.getInstance(document, os);
    }
}
