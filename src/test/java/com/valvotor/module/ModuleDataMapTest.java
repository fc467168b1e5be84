package com.valvotor.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valvotor.mvc.bean.module.ModuleData;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ModuleDataMapTest {

    @Test
    void beanPropertiesAndExtraKeysShareOneMap() {
        ModuleData data = new ModuleData("order", "NO-1", null, "site-1", "u1", "org-1");
        data.put("BUSINESSNO", "NO-2");
        data.put("wfStatus", "draft");
        assertEquals("NO-2", data.getBusinessNo());
        assertEquals("NO-2", data.get("businessNo"));
        assertEquals("draft", data.get("WFSTATUS"));
        assertEquals("site-1", data.get("siteid"));

        data.remove("wfstatus");
        assertNull(data.get("wfStatus"));
        data.remove("businessNo");
        assertNull(data.getBusinessNo());

        data.putAll(Map.of("deptid", "org-9"));
        assertEquals("org-9", data.get("deptid"));
        assertEquals("org-1", data.getDeptid());
    }
}
