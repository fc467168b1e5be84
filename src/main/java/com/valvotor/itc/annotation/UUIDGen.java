/*
 * Runtime-visible annotation whose single required element picks a generation type, and the nested
 * enum offers only REQUIRED_NEW.
 */
package com.valvotor.itc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UUIDGen {
    GenerationType requireType();

    enum GenerationType { REQUIRED_NEW }
}
