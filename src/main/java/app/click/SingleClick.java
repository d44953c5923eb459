/*
 * Marks a method for click guarding; value is the repeat interval in milliseconds that
 * SingleClickAspect reads, 1500 by default.
 */
package app.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    long value() default 1500;
}
