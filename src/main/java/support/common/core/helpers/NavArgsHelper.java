package support.common.core.helpers;

import android.os.Bundle;

/**
 * Helpers for reading navigation arguments out of a bundle.
 */
public final class NavArgsHelper {

    private NavArgsHelper() {
    }

    /** Sets the args class's loader on the bundle, so its models can be read back, and tells whether the key is there. */
    public static boolean hasKey(Class<?> argsClass, Bundle bundle, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** The class name followed by the suffix, e.g. for an error message. */
    public static String describeClass(Class<?> cls, StringBuilder builder, String suffix) {
        return builder.append(cls.getName()).append(suffix).toString();
    }
}
