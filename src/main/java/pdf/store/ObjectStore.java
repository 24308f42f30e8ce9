package pdf.store;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

import java.util.HashMap;
import java.util.UUID;

/**
 * Keyed store of PdfObject values under PdfName keys, with a UUID and a root key.
 */
public interface ObjectStore {
    UUID getId();
    void setId(UUID id);
    void removeObject(PdfName key);
    PdfObject getObject(PdfName key);
    PdfName getRoot();
    void putObject(PdfName key, PdfObject value);
    HashMap<PdfName, PdfObject> getObjects();
}
