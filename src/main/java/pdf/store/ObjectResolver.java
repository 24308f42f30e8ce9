package pdf.store;

import com.itextpdf.text.pdf.m1_2;
import com.itextpdf.text.pdf.t1_2;

/**
 * Looks up the t1_2 value stored for an m1_2 key.
 */
public interface ObjectResolver {
    t1_2 resolveObject(m1_2 key);
}
