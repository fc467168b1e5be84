/*
 * Declares a paged list query over beans of type T.
 */
package com.valvotor.mvc.dao.abstr;

import com.valvotor.itc.dto.Page;

import java.util.List;

public interface AbstractDao<T> {
    public List<T> queryList(Page<T> page) throws Exception;
}
