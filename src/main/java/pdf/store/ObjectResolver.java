package pdf.store;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

/**
 * Looks up the PdfObject value stored for a PdfName key.
 */
public interface ObjectResolver {
    PdfObject resolveObject(PdfName key);
}
