// Stand-in for iText 5's com.itextpdf.text.Rectangle: OpenPDF's rectangle (page size in points).
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {
    public Rectangle(float width, float height) {
        super(width, height);
    }
}
