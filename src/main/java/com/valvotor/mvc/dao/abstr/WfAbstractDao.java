/*
 * Adds an insert of one bean, returning an Integer, to the paged list query.
 */
package com.valvotor.mvc.dao.abstr;

public interface WfAbstractDao<T> extends AbstractDao<T> {
    public Integer insert(T bean) throws Exception;
}
