// Stand-in for the code scanner library's decoder (com.budiyev.android:code-scanner, not served): keeps the hints and the callback it is given.
package e.b.a.a;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;
import java.util.Map;

public final class d_2 {

    /** The reader the hints are handed to. */
    public final MultiFormatReader a = new MultiFormatReader();
    /** The decode hints. */
    public final Map<DecodeHintType, Object> d = new EnumMap<>(DecodeHintType.class);
    /** The decode callback. */
    public volatile b_2 f;
}
