package com.valvotor.itc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the service that filters the rows a query returns.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RowFilter {
    String rowDataFilterServiceName();
}
