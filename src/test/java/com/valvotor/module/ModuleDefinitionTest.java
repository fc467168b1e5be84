package com.valvotor.module;

import static com.valvotor.module.TestConfig.operator;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvotor.module.dao.FormDao;
import com.valvotor.module.dao.FormFieldAttrDao;
import com.valvotor.module.dao.FormListButtonDao;
import com.valvotor.module.dao.ModuleDao;
import com.valvotor.module.service.FormFieldAttrService;
import com.valvotor.module.service.FormFieldService;
import com.valvotor.module.service.FormListButtonService;
import com.valvotor.module.service.FormService;
import com.valvotor.module.service.ModuleService;
import com.valvotor.mvc.bean.module.Form;
import com.valvotor.mvc.bean.module.FormField;
import com.valvotor.mvc.bean.module.FormFieldAttr;
import com.valvotor.mvc.bean.module.FormListButton;
import com.valvotor.mvc.bean.module.Module;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(TestConfig.class)
@DirtiesContext
class ModuleDefinitionTest {

    @Autowired ModuleService moduleService;
    @Autowired FormService formService;
    @Autowired FormFieldService formFieldService;
    @Autowired FormFieldAttrService formFieldAttrService;
    @Autowired FormListButtonService formListButtonService;
    @Autowired ModuleDao moduleDao;
    @Autowired FormDao formDao;
    @Autowired FormFieldAttrDao formFieldAttrDao;
    @Autowired FormListButtonDao formListButtonDao;

    @BeforeAll
    static void importOrderModule(@Autowired ModuleService moduleService) throws Exception {
        assertTrue(moduleService.importByFile(TestConfig.file("order-module.json"), operator("admin")));
    }

    static List<String> codes(List<FormField> fields) {
        return fields.stream().map(FormField::getCode).collect(Collectors.toList());
    }

    @Test
    void importedModuleIsFoundByCodeAndInTheSiteList() throws Exception {
        assertEquals("menu-order", moduleService.queryByCode("order", "site-a").getMenuId());
        assertNull(moduleService.queryByCode("order", "site-b"));
        assertEquals(List.of("order"), moduleService.queryModuleList("site-a", "en").getModuleList().stream()
                .map(Module::getCode).collect(Collectors.toList()));
        assertTrue(moduleService.queryModuleList("site-b", "en").getModuleList().isEmpty());
    }

    @Test
    void formsByModuleAndByCode() throws Exception {
        assertEquals(2, formService.queryByModuleId("m-order", null, operator("admin")).size());
        List<Form> enabled = formService.queryByModuleId("m-order", true, operator("admin"));
        assertEquals("order_main", enabled.get(0).getCode());
        assertEquals(1, enabled.size());
        assertEquals("f-main", formService.queryByCode("order_item", "order", "site-a", false, null).getParentId());
        assertNull(formService.queryByCode("order_item", "order", "site-a", true, null));
        assertNull(formService.queryByCode("order_item", "other", "site-a", null, null));
    }

    @Test
    void fieldsWithAttributes() throws Exception {
        List<FormField> main = formFieldService.queryByFormCodeWithAttr("order_main", false, null, "site-a", false);
        assertEquals(List.of("customer", "amount", "actions"), codes(main));
        assertEquals("required", main.get(0).getAttrList().get(0).getCode());
        assertEquals(List.of("customer", "amount", "actions", "product"),
                codes(formFieldService.queryByFormCodeWithAttr("order_main", true, null, "site-a", null)));
        assertEquals(List.of("product"), codes(formFieldService.queryByFormCodeWithAttr("order_main", true, "items", "site-a", null)));
        assertEquals(List.of("customer", "amount"), codes(formFieldService.queryByFormCodeWithAttr("order_main", false, null, "site-a", true)));
        assertEquals(List.of("customer", "product"), codes(formFieldService.queryByModuleCodeWithAttr("order", false, "site-a")));
        assertEquals(4, formFieldService.queryByModuleCodeWithAttr("order", true, "site-a").size());
    }

    @Test
    void fieldAndAttributeWrites() throws Exception {
        FormField note = new FormField();
        note.setCode("note");
        note.setFieldTab("items");
        note.setSort(5);
        formFieldService.batchInsert("order_item", List.of(note), operator("admin"));
        FormFieldAttr attr = new FormFieldAttr();
        attr.setFieldCode("note");
        attr.setCode("rows");
        attr.setAttrValue("3");
        assertEquals(1, formFieldAttrService.batchInsert("order_item", List.of(attr), operator("admin")));
        note.setName("Note");
        formFieldService.batchUpdate(List.of(note), operator("admin"));

        FormField stored = formFieldService.queryByFormCodeWithAttr("order_item", false, null, "site-a", null).get(1);
        assertEquals("Note", stored.getName());
        assertEquals("3", stored.getAttrList().get(0).getAttrValue());
        formFieldService.batchDelete(List.of(note), operator("admin"));
        assertEquals(List.of("product"), codes(formFieldService.queryByFormCodeWithAttr("order_item", false, null, "site-a", null)));
        assertTrue(formFieldAttrDao.queryByFieldId(note.getId()).isEmpty());
    }

    @Test
    void listButtons() throws Exception {
        FormListButton print = new FormListButton();
        print.setCode("print");
        FormListButton copy = new FormListButton();
        copy.setCode("copy");
        formListButtonService.batchInsert("order", List.of(print, copy), operator("admin"));
        print.setName("Print");
        formListButtonService.batchUpdate(List.of(print), operator("u2"));
        formListButtonService.batchDelete(List.of(copy), operator("admin"));
        formListButtonDao.delete("b-export", "u2", new Date());

        List<FormListButton> buttons = formListButtonService.queryByModuleCodeAndSiteId("order", "site-a");
        assertEquals(List.of("add", "print"), buttons.stream().map(FormListButton::getCode).collect(Collectors.toList()));
        assertEquals("u2", buttons.get(1).getModifyuser());
        assertEquals("Print", formListButtonService.queryByModuleId("m-order").get(1).getName());
    }

    @Test
    void deleteModuleByMenuIdRemovesItsDefinitions() throws Exception {
        moduleDao.deleteModuleByMenuId("menu-order");
        assertNull(moduleService.queryByCode("order", null));
        assertTrue(formDao.queryByModuleId("m-order").isEmpty());
        assertTrue(formFieldAttrDao.queryByFieldId("ff-customer").isEmpty());
        assertTrue(formListButtonService.queryByModuleId("m-order").isEmpty());
        importOrderModule(moduleService);
    }
}
