/*
 * Checks module, form, field, list-button and workflow-node definitions end to end through the
 * Spring services and DAOs set up by TestConfig. The order module and its two workflow nodes are
 * imported once before any test, so every test reads and writes that shared data. Two tests that
 * wipe imported definitions re-import a fixture file before returning, while other writes stay in
 * place for later tests. Lists are compared by code and in order, so the assertions also fix the
 * order the queries return.
 */
package com.valvotor.module;

import static com.valvotor.module.TestConfig.operator;
import static org.junit.jupiter.api.Assertions.*;

import com.valvotor.itc.facade.sec.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;
import com.valvotor.mvc.bean.workflow.*;

import java.util.*;

import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.junit.jupiter.*;

/**
 * DirtiesContext closes the Spring context after this class, so no later test class reuses its
 * changed data.
 */
@SpringJUnitConfig(TestConfig.class)
@DirtiesContext
class ModuleDefinitionTest {

	@Autowired ModuleService moduleService;
	@Autowired FormService formService;
	@Autowired FormFieldService formFieldService;
	@Autowired FormListButtonService formListButtonService;
	@Autowired ModuleWFConfService moduleWFConfService;
	@Autowired ModuleWFNodeConfDao moduleWFNodeConfDao;

	/**
	 * Static because JUnit Jupiter runs BeforeAll before any instance exists; the Spring extension
	 * injects the parameters. Both imports run as admin and must report true, or no test in the
	 * class runs.
	 */
	@BeforeAll
	static void importOrder(@Autowired ModuleService moduleService, @Autowired ModuleWFConfService moduleWFConfService) throws Exception {
		assertTrue(moduleService.importByFile(TestConfig.file("order-module.json"), operator("admin")));
		assertTrue(moduleWFConfService.importByFile(TestConfig.file("order-nodes.json"), operator("admin")));
	}

	/**
	 * Keeps the list order, so comparisons check order as well as content.
	 */
	static List<String> codes(List<FormField> fields) {
		return fields.stream().map(FormField::getCode).toList();
	}

	/**
	 * Always asks for site "site-a"; extend and hideFunctionGroup pass through unchanged, null
	 * included.
	 */
	List<String> fields(String formCode, Boolean extend, String fieldTab, Boolean hideFunctionGroup) throws Exception {
		return codes(formFieldService.queryByFormCodeWithAttr(formCode, extend, fieldTab, "site-a", hideFunctionGroup));
	}

	@Test
	void importedModuleAndItsForms() throws Exception {
		assertEquals("menu-order", moduleService.queryByCode("order", "site-a").getMenuId());
		assertEquals(1, moduleService.queryModuleList("site-a", "en").getModuleList().size());
		assertEquals("order_main", formService.queryByModuleId("m-order", true, null).get(0).getCode());
		assertEquals("f-main", formService.queryByCode("order_item", "order", "site-a", false, null).getParentId());
		// The same lookup with true as fourth argument finds nothing for order_item, while with
		// false it returns the form whose parent is "f-main".
		assertNull(formService.queryByCode("order_item", "order", "site-a", true, null));
	}

	@Test
	void fieldsWithAttributes() throws Exception {
		// With extend true the main form's list also holds "actions" and "product", which sits on
		// tab "items".
		assertEquals(List.of("customer", "amount", "actions", "product"), fields("order_main", true, null, null));
		assertEquals(List.of("product"), fields("order_main", true, "items", null));
		// With extend false and hideFunctionGroup true, both "actions" and "product" drop out.
		assertEquals(List.of("customer", "amount"), fields("order_main", false, null, true));
		List<FormField> inList = formFieldService.queryByModuleCodeWithAttr("order", false, "site-a");
		assertEquals(List.of("customer", "product"), codes(inList));
		// Index 1 is "product"; its first attribute carries "40".
		assertEquals("40", inList.get(1).getAttrList().get(0).getAttrValue());
	}

	@Test
	void fieldAndAttributeWrites(@Autowired FormFieldAttrService formFieldAttrService, @Autowired FormFieldAttrDao formFieldAttrDao) throws Exception {
		// The same object goes through insert, update and delete, so the id read at the end is the
		// one the insert left on it.
		FormField note = new FormField();
		note.setCode("note");
		note.setSort(5);
		formFieldService.batchInsert("order_item", List.of(note), operator("admin"));
		note.setName("Note");
		formFieldService.batchUpdate(List.of(note), operator("admin"));
		FormFieldAttr attr = new FormFieldAttr();
		attr.setFieldCode("note");
		attr.setAttrValue("3");
		// The attribute names its field only by code within order_item, and the insert reports one
		// row.
		assertEquals(1, formFieldAttrService.batchInsert("order_item", List.of(attr), operator("admin")));
		// Index 1 of order_item's fields is expected to be the new note field.
		FormField stored = formFieldService.queryByFormCodeWithAttr("order_item", false, null, "site-a", null).get(1);
		assertEquals(List.of("Note", "3"), List.of(stored.getName(), stored.getAttrList().get(0).getAttrValue()));
		formFieldService.batchDelete(List.of(note), operator("admin"));
		// Removing the field also removes its attributes.
		assertTrue(formFieldAttrDao.queryByFieldId(note.getId()).isEmpty());
	}

	@Test
	void listButtons(@Autowired FormListButtonDao formListButtonDao) throws Exception {
		FormListButton print = new FormListButton();
		print.setCode("print");
		FormListButton copy = new FormListButton();
		formListButtonService.batchInsert("order", List.of(print, copy), operator("admin"));
		print.setName("Print");
		formListButtonService.batchUpdate(List.of(print), operator("u2"));
		formListButtonService.batchDelete(List.of(copy), operator("admin"));
		// Deletes the fixture's export button straight through the DAO, with the deleting user and
		// time.
		formListButtonDao.delete("b-export", "u2", new Date());
		// Neither the deleted copy nor b-export is listed; the remaining buttons come back as
		// "add" then "print".
		assertEquals(List.of("add", "print"), formListButtonService.queryByModuleCodeAndSiteId("order", "site-a").stream()
				.map(FormListButton::getCode).toList());
		assertEquals("Print", formListButtonService.queryByModuleId("m-order").get(1).getName());
	}

	@Test
	void deleteModuleByMenuIdRemovesItsDefinitions(@Autowired ModuleDao moduleDao) throws Exception {
		// Removes the module with its forms, fields and list buttons; the re-import at the end
		// restores the fixture for later tests, though its result is not checked.
		moduleDao.deleteModuleByMenuId("menu-order");
		assertNull(moduleService.queryByCode("order", null));
		assertTrue(formFieldService.queryByProcessDefKey("orderProcess", null).isEmpty());
		assertTrue(formListButtonService.queryByModuleId("m-order").isEmpty());
		moduleService.importByFile(TestConfig.file("order-module.json"), operator("admin"));
	}

	@Test
	void importedNodesAreFoundByEachQuery() throws Exception {
		// Both imported nodes, submit and approve, belong to module "order".
		assertEquals(2, moduleWFConfService.queryByModuleCode("order", "site-a").size());
		assertEquals(2, moduleWFConfService.queryByProcessDefKey("orderProcess", null).size());
		NodeConf submit = moduleWFConfService.queryByNodeDefKey("orderProcess", "submit", "site-a");
		// Reads the first entry of each of submit's five child lists in one assertion.
		assertEquals(List.of("creator", "save", "customer", "order_main", "total"), List.of(submit.getApproverList().get(0).getApproverType(),
				submit.getButtonList().get(0).getCode(), submit.getFieldList().get(0).getFieldCode(),
				submit.getFormList().get(0).getFormCode(), submit.getVariableList().get(0).getExpress()));
		assertEquals("Approve", moduleWFConfService.queryByNodeDefKeyAndModuleCode("orderProcess", "approve", "order", null).getNodeName());
		// A module code that does not match gives null rather than an exception.
		assertNull(moduleWFConfService.queryByNodeDefKeyAndModuleCode("orderProcess", "approve", "other", null));
	}

	@Test
	void newNodeAndApproverExpressions(@Autowired SecurityFacadeStub securityFacade) throws Exception {
		// The site comes from the operator, not from any argument.
		NodeConf node = moduleWFConfService.getNewBean("p", "n", "order", operator("u1"));
		assertEquals(List.of("p", "n", "order", "site-a", "u1"), List.of(node.getProcessDefKey(), node.getNodeDefKey(),
				node.getModuleCode(), node.getSiteid(), node.getCreateuser()));
		// Registers two users with "mgr" in the stub so the approver can resolve to them.
		securityFacade.addUser(operator("12", "mgr"));
		securityFacade.addUser(operator("3", "mgr"));
		NodeApprover approver = moduleWFNodeConfDao.queryMainInfoById("n-approve").getApproverList().get(0);
		// Joined with commas and no trailing comma, unlike "12,3," from
		// UserUtil.getGroupUserIdsStr.
		assertEquals("12,3", moduleWFConfService.getApproverExpress(approver, operator("u1")));
		// Only the type changes; the value stays "mgr", which the user type returns as is.
		approver.setApproverType("user");
		assertEquals("mgr", moduleWFConfService.getApproverExpress(approver, operator("u1")));
		approver.setApproverType("creator");
		assertEquals("u1", moduleWFConfService.getApproverExpress(approver, operator("u1")));
	}

	@Test
	void pageParamsNarrowFormsAndFieldsToTheNode() throws Exception {
		NodeConf submit = moduleWFNodeConfDao.queryMainInfoById("n-submit");
		// nodeConf is the same instance passed in, and the submit node offers two buttons.
		Map<String, Object> params = moduleWFConfService.getPageParams(submit, "en", operator("u1"));
		assertEquals(List.of("en", submit, 2), List.of(params.get("lang"), params.get("nodeConf"), ((List<?>) params.get("buttonList")).size()));
		assertEquals(1, ((List<?>) params.get("formList")).size());
		// Unchecked cast; the field list keeps only the node's "customer" field.
		assertEquals(List.of("customer"), codes((List<FormField>) params.get("fieldList")));
		assertEquals(2, formService.queryByProcessDefKey("orderProcess", "approve").size());
	}

	@Test
	void nodeItemsAndNodeDelete() throws Exception {
		NodeConf submit = moduleWFNodeConfDao.queryMainInfoById("n-submit");
		submit.getButtonList().get(0).setName("Keep");
		// Writes the renamed button and deletes every variable of the node before reading it back.
		moduleWFNodeConfDao.batchUpdateItemButton(submit.getButtonList());
		moduleWFNodeConfDao.batchDeleteItemVariable(submit.getVariableList());
		NodeConf stored = moduleWFNodeConfDao.queryMainInfoById("n-submit");
		assertEquals("Keep", stored.getButtonList().get(0).getName());
		assertTrue(stored.getVariableList().isEmpty());
		// Removes both nodes; after the re-import the node again has exactly one approver.
		moduleWFConfService.deleteNodeByProcessDefKey("orderProcess");
		assertTrue(moduleWFConfService.queryByProcessDefKey("orderProcess", null).isEmpty());
		moduleWFConfService.importByFile(TestConfig.file("order-nodes.json"), operator("admin"));
		assertEquals(1, moduleWFNodeConfDao.queryMainInfoById("n-submit").getApproverList().size());
	}
}
