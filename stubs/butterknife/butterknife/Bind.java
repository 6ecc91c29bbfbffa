/*
 * Stand-in for ButterKnife 7.x's @Bind annotation (not served; butterknife-annotations 10.2.3,
 * which holds every other annotation the code uses, no longer has it).
 */
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/**
 * Binds a field to the view with the given id; the committed X$$ViewBinder classes do the work.
 */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
