/*
 * Presents a workflow business bean as a case-insensitive Map<String, Object>. Keys matching a
 * bean property are read and written through its getter and setter by reflection, and any other
 * key lives in a per-instance LinkedCaseInsensitiveMap. Property descriptors are found by
 * Introspector and kept in a static map that every instance shares. Lookups consult the extra map
 * first, while put prefers the property; putAll writes to the extra map only, and keySet, values
 * and entrySet return fresh snapshots.
 */
package com.valvotor.mvc.bean.module;

import com.valvotor.itc.annotation.UUIDGen;
import com.valvotor.mvc.bean.WFBean;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.util.LinkedCaseInsensitiveMap;

public class ModuleData extends WFBean implements Map<String, Object> {

    protected final static Logger logger = Logger.getLogger(ModuleData.class);

    @UUIDGen(requireType = UUIDGen.GenerationType.REQUIRED_NEW)
    private String businessId;

    private Module module;

    private Map<String, Object> moduleDataMap = new LinkedCaseInsensitiveMap<>();

    /**
     * Shared by all instances and filled by the first constructor call; case-insensitive lookup
     * lets a key such as BUSINESSID find the businessId property.
     */
    private static Map<String, PropertyDescriptor> propertyDescriptorMap = new LinkedCaseInsensitiveMap<>();

    /**
     * Throws NullPointerException when the key has no descriptor or the property has no getter;
     * callers either check the key first or catch Exception.
     */
    private Object getPropertyDescriptorValue(Object key) throws Exception {
        return propertyDescriptorMap.get(key).getReadMethod().invoke(this);
    }

    /**
     * Returns what the setter returns, which is null for a void setter; a property without a
     * setter fails here with NullPointerException.
     */
    private Object setPropertyDescriptorValue(String key, Object value) throws Exception {
        return propertyDescriptorMap.get(key).getWriteMethod().invoke(this, value);
    }

    public ModuleData() {
        cachePropertyDescriptor();
    }

    public ModuleData(String moduleCode, String businessNo, String itemId, String siteId, String operUserId,
                          String org) {
        this.setBusinessNo(businessNo);
        this.setWfEngine(itemId);
        this.setBusinessType(moduleCode);
        this.setSiteid(siteId);
        this.setCreateuser(operUserId);
        this.setCreatedate(new Date());
        this.setDeptid(org);

        cachePropertyDescriptor();
    }

    private void cachePropertyDescriptor() {
        // Locking on the class lets only one thread fill the shared cache, and the emptiness check
        // stops it from being rebuilt; if introspection fails, the cache stays empty and the next
        // construction tries again.
        synchronized (ModuleData.class) {
            if (propertyDescriptorMap.isEmpty()) {
                try {
                    // Stopping at Object leaves out getClass; isEmpty still counts as a getter, so
                    // a read-only property named empty is cached.
                    PropertyDescriptor[] propertyDescriptors = Introspector.getBeanInfo(this.getClass(), Object.class)
                            .getPropertyDescriptors();
                    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                        propertyDescriptorMap.put(propertyDescriptor.getName(), propertyDescriptor);
                    }
                } catch (IntrospectionException e) {
                    logger.error(e);
                }
            }
        }
    }

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    @Override
    public int size() {
        // Counts every cached property whether its value is null or not, so an instance with no
        // extra entries already reports the number of bean properties.
        return moduleDataMap.size() + propertyDescriptorMap.size();
    }

    @Override
    public boolean isEmpty() {
        // Empty only if the extra map is empty and every other bean property reads null. A reflection
        // failure reports non-empty.
        if (moduleDataMap.isEmpty()) {
            try {
                for (Iterator iterator = propertyDescriptorMap.keySet().iterator(); iterator.hasNext(); ) {
                    String propertyDescriptorName = (String) iterator.next();
                    // Skipping empty matters because its getter is this method, so reading it
                    // would recurse without end.
                    if (!"empty".equals(propertyDescriptorName) && getPropertyDescriptorValue(propertyDescriptorName) != null) {
                        return false;
                    }
                }

                return true;
            } catch (Exception e) {
                logger.error(e);
            }
        }

        return false;
    }

    @Override
    public boolean containsKey(Object key) {
        return moduleDataMap.containsKey(key) || propertyDescriptorMap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        if (moduleDataMap.containsValue(value)) {
            return true;
        }

        try {
            Object v;
            for (Iterator iterator = propertyDescriptorMap.keySet().iterator(); iterator.hasNext(); ) {
                String propertyDescriptorName = (String) iterator.next();
                v = getPropertyDescriptorValue(propertyDescriptorName);
                // Uses a null-safe comparison, so a null value matches any property that reads
                // null; any reflection failure ends the scan and returns false.
                if (value == null ? v == null : value.equals(v)) {
                    return true;
                }
            }
        } catch (Exception e) {
            logger.error(e);
        }

        return false;
    }

    @Override
    public Object get(Object key) {
        // Uses containsKey rather than a null check, so an extra entry holding null still shadows
        // a property of the same name.
        if (moduleDataMap.containsKey(key)) {
            return moduleDataMap.get(key);
        }

        try {
            if (propertyDescriptorMap.get(key) != null) {
                return getPropertyDescriptorValue(key);
            }
        } catch (Exception e) {
            logger.error(e);
        }

        logger.debug(this.getClass().getName() + ".get(" + key + ") not find");
        return null;
    }

    @Override
    public Object put(String key, Object value) {
        try {
            if (propertyDescriptorMap.get(key) != null) {
                // Writes through the setter and returns its result rather than the old value; if
                // the property has no setter or the call fails, the error is logged and the value
                // falls through to the extra map.
                return setPropertyDescriptorValue(key, value);
            }
        } catch (Exception e) {
            logger.error(e);
        }

        return moduleDataMap.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        if (moduleDataMap.containsKey(key)) {
            return moduleDataMap.remove(key);
        }

        if (propertyDescriptorMap.containsKey(key)) {
            try {
                // A property is removed by setting it to null; if the setter is missing or rejects
                // null, the error is logged and null is returned.
                return setPropertyDescriptorValue(key.toString(), null);
            } catch (Exception e) {
                logger.error(e);
            }
        }

        return null;
    }

    @Override
    public void putAll(Map m) {
        // Copies straight into the extra map without checking for property names, so such entries
        // then shadow the matching property in get.
        moduleDataMap.putAll(m);
    }

    @Override
    public void clear() {
        moduleDataMap.clear();

        // Each cached property is set to null in turn; a failing setter only logs its error, and
        // the loop goes on.
        for (Iterator iterator = propertyDescriptorMap.keySet().iterator(); iterator.hasNext(); ) {
            String propertyDescriptorName = (String) iterator.next();
            try {
                setPropertyDescriptorValue(propertyDescriptorName, null);
            } catch (Exception e) {
                logger.error(e);
            }
        }
    }

    @Override
    public Set keySet() {
        // Builds a new HashSet, so removing from it changes nothing here, and it compares
        // case-sensitively: the same name from both maps in different case appears twice.
        Set<String> result = new HashSet<String>();
        result.addAll(moduleDataMap.keySet());
        result.addAll(propertyDescriptorMap.keySet());
        return result;
    }

    @Override
    public Collection values() {
        List<Object> result = new ArrayList<Object>();
        result.addAll(moduleDataMap.values());


        for (Iterator iterator = propertyDescriptorMap.keySet().iterator(); iterator.hasNext(); ) {
            String propertyDescriptorName = (String) iterator.next();
            try {
                result.add(getPropertyDescriptorValue(propertyDescriptorName));
            } catch (Exception e) {
                logger.error(e);
            }
        }

        return result;
    }

    @Override
    public Set entrySet() {
        Set<Object> result = new HashSet<Object>();
        result.addAll(moduleDataMap.entrySet());

        Map<String, Object> map = new HashMap<String, Object>();
        for (Iterator iterator = propertyDescriptorMap.keySet().iterator(); iterator.hasNext(); ) {
            String propertyDescriptorName = (String) iterator.next();
            try {
                if ("itemMap".equals(propertyDescriptorName)) {
                    logger.debug("itemMap");
                }
                map.put(propertyDescriptorName, getPropertyDescriptorValue(propertyDescriptorName));
            } catch (Exception e) {
                logger.error(e);
            }
        }

        result.addAll(map.entrySet());
        return result;
    }
}
