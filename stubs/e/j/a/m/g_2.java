// Stand-in for the PlaceHolderView library's @Resolve (not served): called once the item's views are bound.
package e.j.a.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface g_2 {
}
