// Stand-in for the PlaceHolderView library's @View (not served): the id of the view bound to the field.
package e.j.a.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface h_2 {
    int value();
}
