package pdf.store;

import com.itextpdf.text.pdf.m1_2;
import com.itextpdf.text.pdf.t1_2;

import java.util.HashMap;
import java.util.UUID;

/**
 * Keyed store of t1_2 values under m1_2 keys, with a UUID and a root key.
 */
public interface ObjectStore {
    UUID getId();
    void setId(UUID id);
    void removeObject(m1_2 key);
    t1_2 getObject(m1_2 key);
    m1_2 getRoot();
    void putObject(m1_2 key, t1_2 value);
    HashMap<m1_2, t1_2> getObjects();
}
