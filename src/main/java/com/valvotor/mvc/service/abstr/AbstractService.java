/*
 * Marker type for services over beans of type T; it declares no methods.
 */
package com.valvotor.mvc.service.abstr;

public interface AbstractService<T> {
}
