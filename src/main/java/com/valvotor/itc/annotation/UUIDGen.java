package com.valvotor.itc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field that takes a generated UUID.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UUIDGen {
    GenerationType requireType();

    enum GenerationType { REQUIRED_NEW }
}
