// Stand-in for Ask (com.vistrav:ask), which is not served here.
package com.vistrav.ask.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the public no-argument activity method Ask calls when the permission in value is denied.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AskDenied {
    String value();
}
