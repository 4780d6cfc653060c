/*
 * Marks a field for lookup by reflection at runtime; only fields can carry it.
 */
package com.weldetix.ui.spgl.view.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeNodeEnglishDesc {

}
