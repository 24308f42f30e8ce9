// Stand-in for iText 5's com.itextpdf.text.Document (iText is AGPL, not used): the same document
// API served by OpenPDF (com.lowagie.text.Document, MPL/LGPL), which does the real PDF work.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
}
