// Stand-in for the PlaceHolderView library's @Layout (not served): the layout an item view inflates.
package e.j.a.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface c_2 {
    int value();
}
