// Stand-in for iText 5's com.itextpdf.text.DocumentException: OpenPDF's document error.
package com.itextpdf.text;

public class DocumentException extends com.lowagie.text.DocumentException {
    private static final long serialVersionUID = 1L;

    public DocumentException(String message) {
        super(message);
    }
}
