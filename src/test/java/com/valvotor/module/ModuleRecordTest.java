package com.valvotor.module;

import static com.valvotor.module.TestConfig.operator;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvotor.itc.dto.Page;
import com.valvotor.module.dao.ModuleDataDao;
import com.valvotor.module.service.FormDataService;
import com.valvotor.module.service.ModuleDataService;
import com.valvotor.module.service.ModuleDataTestService;
import com.valvotor.mvc.bean.module.Form;
import com.valvotor.mvc.bean.module.FormData;
import com.valvotor.mvc.bean.module.ModuleData;
import com.valvotor.mvc.bean.module.ModuleDataTest;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(TestConfig.class)
class ModuleRecordTest {

    @Autowired ModuleDataService moduleDataService;
    @Autowired ModuleDataDao moduleDataDao;
    @Autowired FormDataService formDataService;
    @Autowired ModuleDataTestService moduleDataTestService;

    ModuleData insert(String type, String businessNo) throws Exception {
        ModuleData data = moduleDataService.getNewBean(type, operator("u1"));
        data.setBusinessNo(businessNo);
        moduleDataDao.insert(data);
        return data;
    }

    static Form itemForm() {
        Form form = new Form();
        form.setModuleId("m-order");
        form.setCode("order_item");
        return form;
    }

    static FormData row(String product, Object qty) {
        FormData row = new FormData();
        row.put("product", product);
        row.put("qty", qty);
        return row;
    }

    @Test
    void recordLifecycle() throws Exception {
        String id = insert("rec", "R-1").getBusinessId();
        moduleDataDao.updateModuleDataAuditStatus("rec", "site-a", id, "p-1", "approved", "u2", new Date());
        ModuleData stored = moduleDataDao.queryModuleDataById("rec", "site-a", id);
        assertEquals("R-1", stored.getBusinessNo());
        assertEquals("u1", stored.getCreateuser());
        assertEquals("approved", stored.get("wfStatus"));
        assertEquals("p-1", stored.get("processinstid"));
        moduleDataDao.deleteModuleData("rec", "site-a", id, "u2", new Date());
        assertNull(moduleDataDao.queryModuleDataById("rec", "site-a", id));
    }

    @Test
    void listsAndDeleteByParams() throws Exception {
        String id = insert("lst", "L-1").getBusinessId();
        insert("lst", "L-2");
        formDataService.batchInsert(id, itemForm(), List.of(row("pen", 2)), operator("u1"));
        Page<ModuleData> page = new Page<>();
        page.getParams().put("businessType", "lst");
        page.setPageSize(1);
        List<ModuleData> withItems = moduleDataDao.queryList(page);
        assertEquals(1, withItems.size());
        assertEquals(2, ((List<?>) withItems.get(0).get("itemList")).size());
        assertNull(moduleDataService.queryListOnlyMain(page).getResults().get(0).get("itemList"));

        moduleDataService.deleteByParams(Map.of("businessType", "lst", "businessNo", "L-1"), false, operator("u2"));
        page.setPageSize(10);
        assertEquals("L-2", moduleDataDao.queryList(page).get(0).getBusinessNo());
        assertEquals(1, moduleDataDao.queryList(page).size());
        moduleDataService.deleteByParams(Map.of("businessType", "lst"), true, operator("u2"));
        assertNull(moduleDataDao.queryModuleDataById(null, null, id));
        assertTrue(moduleDataDao.queryList(page).isEmpty());
    }

    @Test
    void formDataRows() throws Exception {
        Form form = itemForm();
        FormData pen = row("pen", 2);
        formDataService.batchInsert("fd-1", form, List.of(pen, row("ink", 5)), operator("u1"));
        List<FormData> rows = formDataService.queryFormDataList("fd-1", form, null);
        assertEquals(2, rows.size());
        assertEquals(4, formDataService.queryFormDataDetail("fd-1", form, null).size());
        assertEquals(2, formDataService.queryFormDataDetail("fd-1", form, new String[] {"qty"}).size());

        pen.put("qty", 3);
        formDataService.update("fd-1", form, pen, operator("u1"));
        formDataService.batchDelete("fd-1", form, List.of(rows.get(0).get("id").equals(pen.get("id")) ? rows.get(1) : rows.get(0)), operator("u1"));
        rows = formDataService.queryFormDataList("fd-1", form, null);
        assertEquals(1, rows.size());
        assertEquals("3", rows.get(0).get("QTY"));
        assertEquals("order_item", rows.get(0).get("formCode"));
    }

    @Test
    void increaseQueryReduceByPrefix() throws Exception {
        ModuleDataTest test = new ModuleDataTest();
        test.setBusinessNoPrefix("T-");
        test.setIncreaseNum(3L);
        moduleDataTestService.increaseData(test, operator("u1"));
        test.setQueryParams("createuser", "u1");
        Page<ModuleData> page = moduleDataTestService.queryData(test);
        assertEquals(List.of("T-1", "T-2", "T-3"), page.getResults().stream().map(ModuleData::getBusinessNo).toList());
        moduleDataTestService.reduceData(test, operator("u1"));
        assertTrue(moduleDataTestService.queryData(test).getResults().isEmpty());
    }

    @Test
    void stressTestRunsEachThreadAsItsUser() throws Exception {
        ModuleDataTest test = new ModuleDataTest();
        test.setBusinessNoPrefix("S-");
        test.setParallelNum(2);
        test.setParallelUserIds("ua,ub");
        test.setIncreaseNum(2L);
        test.setTestOrder("increase");
        assertTrue(moduleDataTestService.stressTest(test, operator("u1")));
        assertTrue(test.getReturnMsg().startsWith("2 threads x 2 records"));
        test.setQueryParams("createuser", "ub");
        assertEquals(List.of("S-1-1", "S-1-2"), moduleDataTestService.queryData(test).getResults().stream()
                .map(ModuleData::getBusinessNo).toList());
        test.setTestOrder("increase,explode");
        assertTrue(!moduleDataTestService.stressTest(test, operator("u1")));
    }
}
