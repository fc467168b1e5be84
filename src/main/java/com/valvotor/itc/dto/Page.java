/*
 * Mutable paging holder. The page number defaults to 1 and the page size to 10, the params map
 * starts empty and the results list starts null. getOffset turns the page number into a zero-based
 * row offset.
 */
package com.valvotor.itc.dto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Page<T> {

    Integer pageNo = 1;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    Integer pageSize = 10;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    Map<String, Object> params = new HashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    List<T> results;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public Integer getOffset() {
        // Page 3 with size 10 gives (3 - 1) * 10 = 20. A null pageNo or pageSize is unboxed here
        // and throws NullPointerException.
        return (pageNo - 1) * pageSize;
    }
}
