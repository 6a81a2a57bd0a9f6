/*
 * Static helpers that flatten office and category lists into display strings and copy the bytes of
 * a stream into a file.
 */
package app.network.api;

import it.daldetec.inailapp.dto.CategoriaResult;
import it.daldetec.inailapp.dto.Sede;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ApiUtils {

    /**
     * Returns one description per office in input order, keeping duplicates. An empty list gives
     * an empty list, and a null list throws NullPointerException at the for-each.
     */
    public static List<String> getContactDescriptions(List<Sede> sedi) {
        List<String> descriptions = new ArrayList<>();

        for (Sede s : sedi) {
            descriptions.add(s.getContatto().getDescrizione());
        }

        return descriptions;
    }

    public static List<String> toLabels(List<CategoriaResult> tuples) {
        List<String> labels = new ArrayList<>();
        for (CategoriaResult tuple : tuples) {
            labels.add(tuple.getLabel());
        }

        return labels;
    }

    /**
     * Copies in 1024-byte chunks until read reports no more bytes, so 2500 bytes arrive as up to
     * three writes. Any failure is rethrown wrapped in RuntimeException, and both streams are
     * closed either way.
     */
    public static void copyStreamToFile(InputStream in, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = in.read(bytes)) > 0) {
                out.write(bytes, 0, read);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {

            }
        }
    }

}
