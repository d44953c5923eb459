// Stand-in for ButterKnife 7.x: the @Bind field annotation, which butterknife-annotations 10.2.3 no longer holds.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/** Marks a field bound to the view with the given id by the class's {@code $$ViewBinder}. */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
