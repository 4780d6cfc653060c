// Stand-in for the afinal library, which no registry serves: names the item-selected and
// nothing-selected handler methods of a @ViewInject field.
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Select {
    String selected();

    String noSelected() default "";
}
