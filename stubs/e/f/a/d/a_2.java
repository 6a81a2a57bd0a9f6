// Stand-in for the HTML-to-PDF converter the app calls (no served package does this here): writes a real PDF whose
// pages hold the text of the HTML, one line per block, in a standard font.
package e.f.a.d;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private static final int LINES_PER_PAGE = 48;
    private static final int WRAP = 90;

    /** Converts the HTML text into a PDF written to out. */
    public static void C(String html, OutputStream out) throws IOException {
        List<String> lines = textLines(html);
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += LINES_PER_PAGE) {
            pages.add(lines.subList(i, Math.min(lines.size(), i + LINES_PER_PAGE)));
        }
        if (pages.isEmpty()) {
            pages.add(new ArrayList<>());
        }
        new Writer(out).write(pages);
    }

    /** The text of the HTML: block tags break lines, other tags go, entities are decoded, long lines wrap. */
    static List<String> textLines(String html) {
        String text = html.replaceAll("(?is)<(head|style|script)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>|</(p|div|tr|h[1-6]|li|table)>", "\n")
                .replaceAll("(?i)</t[dh]>", "  ")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        List<String> lines = new ArrayList<>();
        for (String raw : text.split("\n")) {
            String line = raw.replaceAll("[ \\t\\r]+", " ").trim();
            if (line.isEmpty()) {
                continue;
            }
            while (line.length() > WRAP) {
                int cut = line.lastIndexOf(' ', WRAP);
                cut = cut > 0 ? cut : WRAP;
                lines.add(line.substring(0, cut));
                line = line.substring(cut).trim();
            }
            lines.add(line);
        }
        return lines;
    }

    /** A minimal PDF 1.4 writer: one Helvetica font, one content stream per page. */
    private static final class Writer {
        private final OutputStream out;
        private final List<Integer> offsets = new ArrayList<>();
        private int written;

        Writer(OutputStream out) {
            this.out = out;
        }

        void write(List<List<String>> pages) throws IOException {
            emit("%PDF-1.4\n");
            int pageCount = pages.size();
            // objects: 1 catalog, 2 pages, 3 font, then (page, content) pairs
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pageCount; i++) {
                kids.append(4 + 2 * i).append(" 0 R ");
            }
            object(1, "<< /Type /Catalog /Pages 2 0 R >>");
            object(2, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pageCount + " >>");
            object(3, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
            for (int i = 0; i < pageCount; i++) {
                int page = 4 + 2 * i;
                object(page, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                        + (page + 1) + " 0 R >>");
                StringBuilder content = new StringBuilder("BT /F1 10 Tf 14 TL 40 800 Td\n");
                for (String line : pages.get(i)) {
                    content.append('(').append(escape(line)).append(") Tj T*\n");
                }
                content.append("ET");
                byte[] bytes = content.toString().getBytes(StandardCharsets.ISO_8859_1);
                offsets.add(written);
                emit((page + 1) + " 0 obj\n<< /Length " + bytes.length + " >>\nstream\n");
                emit(bytes);
                emit("\nendstream\nendobj\n");
            }
            int xref = written;
            StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                table.append(String.format("%010d 00000 n \n", offset));
            }
            table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            emit(table.toString());
            out.flush();
        }

        private void object(int number, String body) throws IOException {
            offsets.add(written);
            emit(number + " 0 obj\n" + body + "\nendobj\n");
        }

        private static String escape(String line) {
            return line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        }

        private void emit(String s) throws IOException {
            emit(s.getBytes(StandardCharsets.ISO_8859_1));
        }

        private void emit(byte[] bytes) throws IOException {
            out.write(bytes);
            written += bytes.length;
        }
    }
}
