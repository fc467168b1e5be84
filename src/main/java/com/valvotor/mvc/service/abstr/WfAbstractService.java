/*
 * Marker extension of AbstractService for workflow services, adding no methods.
 */
package com.valvotor.mvc.service.abstr;

public interface WfAbstractService<T> extends AbstractService<T> {
}
