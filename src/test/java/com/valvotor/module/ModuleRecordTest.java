/*
 * Exercises record-level code against the Spring context from TestConfig: user lookups through the
 * security stub, ModuleData's map behaviour, record insert, query and delete, form data rows,
 * generated test data and stress runs, and Excel import. The import tests go through
 * OrderImporter, registered as bean "orderImporter"; each one sets its result field before
 * importing, and saveData keeps the blocks it received in saved for the assertions.
 */
package com.valvotor.module;

import static com.valvotor.module.TestConfig.operator;
import static org.junit.jupiter.api.Assertions.*;

import com.valvotor.itc.dto.*;
import com.valvotor.itc.dto.sec.*;
import com.valvotor.itc.facade.sec.*;
import com.valvotor.itc.util.data.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.interfaces.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;
import com.valvotor.mvc.bean.module.ImportDataTask.*;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.*;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Component;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.junit.jupiter.*;

/**
 * Listing OrderImporter here registers it under the name that import tasks and importUploadFiles
 * use to find it.
 */
@SpringJUnitConfig({TestConfig.class, ModuleRecordTest.OrderImporter.class})
@DirtiesContext
class ModuleRecordTest {

	// the caller's importer: blocks "orders" (qty Integer, amount BigDecimal) and "items"
	@Component("orderImporter")
	static class OrderImporter implements ImportDataInterface {
		/**
		 * Replaced on every saveData call, so it holds only the blocks from the last import.
		 */
		Map<String, List<Map<String, Object>>> saved;
		/**
		 * The count saveData returns; null makes it throw, which the import reports as
		 * SAVE_DATA_ERROR.
		 */
		Integer result;

		public Integer saveData(Map<String, List<Map<String, Object>>> dataMap, ImportDataTask task, SecureUser user) {
			saved = dataMap;
			return Objects.requireNonNull(result, "store down");
		}

		public void configFieldCode(ImportDataTask task) {
			// Column indexes per sheet: orders reads no from column 0, qty from 1 and amount from
			// 2; items reads product from column 0.
			task.setFieldCodeMap("orders", Map.of("no", 0, "qty", 1, "amount", 2));
			task.setFieldCodeMap("items", "product", 0);
		}

		public void configFieldType(ImportDataTask task) {
			// Only orders gets types; untyped columns such as no and product arrive as strings,
			// while qty "2" becomes Integer 2 and amount "10.5" BigDecimal 10.5.
			task.setFieldTypeMap("orders", Map.of("qty", Integer.class, "amount", BigDecimal.class));
		}
	}

	@Autowired SecurityFacadeStub securityFacade;
	@Autowired ModuleDataService moduleDataService;
	@Autowired ModuleDataDao moduleDataDao;
	@Autowired FormDataService formDataService;
	@Autowired ModuleDataTestService moduleDataTestService;
	@Autowired ImportDataService importDataService;
	@Autowired OrderImporter importer;

	@Test
	void userUtilReadsUsersGroupsAndRoles() {
		securityFacade.addUser(operator("12", "mgr"));
		securityFacade.addUser(operator("3", "mgr"));
		// Members come back in the order they were added, and the string form ends with a comma.
		assertEquals(List.of("12", "3"), UserUtil.getGroupUserIds("mgr"));
		assertEquals("12,3,", UserUtil.getGroupUserIdsStr("mgr"));
		// Membership is by whole id: "2" is not in the group although "12,3," contains the digit
		// 2.
		assertFalse(UserUtil.isBelongGroup("2", "mgr"));
		SecureUser user = operator("7", "a", "b");
		Organization org = new Organization();
		org.setCode("org-1");
		user.setOrganizations(List.of(org));
		Role role = new Role();
		role.setId("r1");
		user.setRoles(List.of(role));
		assertEquals("org-1", UserUtil.getDetpidFromSecureUser(user));
		// Both strings end in a comma, so the concatenation reads "g-a,g-b," followed by "r1,".
		assertEquals("g-a,g-b,r1,", UserUtil.getGroupStrByUser(user) + UserUtil.getRoleStrByUser(user));
	}

	@Test
	void moduleDataIsOneMapOverPropertiesAndExtraKeys() {
		ModuleData data = new ModuleData("order", "NO-1", null, "site-a", "u1", "org-1");
		// Keys ignore case, and a put on a property key also sets the property, so getBusinessNo
		// sees "NO-2".
		data.put("BUSINESSNO", "NO-2");
		data.put("wfStatus", "draft");
		assertEquals(List.of("NO-2", "draft"), List.of(data.getBusinessNo(), data.get("WFSTATUS")));
		// Removal also ignores case and clears the property behind a property key.
		data.remove("wfstatus");
		data.remove("businessNo");
		assertNull(data.get("wfStatus"));
		assertNull(data.getBusinessNo());
		data.putAll(Map.of("deptid", "org-9"));
		// putAll stores deptid only as a map entry: the entry reads "org-9" while getDeptid keeps
		// "org-1".
		assertEquals(List.of("org-9", "org-1"), List.of(data.get("deptid"), data.getDeptid()));
		assertTrue(new ModuleData().isEmpty());
	}

	// Returns the inserted object itself, so callers read its business id from it.
	ModuleData insert(String type, String businessNo) throws Exception {
		ModuleData data = moduleDataService.getNewBean(type, operator("u1"));
		data.setBusinessNo(businessNo);
		moduleDataDao.insert(data);
		return data;
	}

	@Test
	void recordLifecycle() throws Exception {
		String id = insert("rec", "R-1").getBusinessId();
		// The status set here is read back under the map key "wfStatus".
		moduleDataDao.updateModuleDataAuditStatus("rec", "site-a", id, "p-1", "approved", "u2", new Date());
		ModuleData stored = moduleDataDao.queryModuleDataById("rec", "site-a", id);
		assertEquals(List.of("R-1", "u1", "approved"), List.of(stored.getBusinessNo(), stored.getCreateuser(), stored.get("wfStatus")));
		moduleDataDao.deleteModuleData("rec", "site-a", id, "u2", new Date());
		assertNull(moduleDataDao.queryModuleDataById("rec", "site-a", id));
	}

	@Test
	void listsAndDeleteByParams() throws Exception {
		ModuleData first = insert("lst", "L-1");
		insert("lst", "L-2");
		FormData row = new FormData();
		row.put("qty", 2);
		// Attaches one child row to the first record only, using an empty form bean.
		formDataService.batchInsert(first.getBusinessId(), new Form(), List.of(row), operator("u1"));
		Page<ModuleData> page = new Page<>();
		page.getParams().put("businessType", "lst");
		page.setPageSize(1);
		// With page size 1 a single record comes back, and its itemList holds one row.
		assertEquals(1, ((List<?>) moduleDataDao.queryList(page).get(0).get("itemList")).size());
		assertEquals(1, moduleDataService.queryListOnlyMain(page).getResults().size());
		// queryListOnlyMain fills the page's own results, and those carry no itemList.
		assertNull(page.getResults().get(0).get("itemList"));
		moduleDataService.deleteByParams(Map.of("businessType", "lst", "businessNo", "L-1"), false, operator("u2"));
		// L-1 is gone, so the one-record page now shows L-2.
		assertEquals("L-2", moduleDataDao.queryList(page).get(0).getBusinessNo());
		moduleDataService.deleteByParams(Map.of("businessType", "lst"), true, operator("u2"));
		assertTrue(moduleDataDao.queryList(page).isEmpty());
		moduleDataDao.insert(first);
	}

	@Test
	void formDataRows() throws Exception {
		Form form = new Form();
		form.setCode("order_item");
		FormData pen = new FormData();
		pen.put("product", "pen");
		pen.put("qty", 2);
		FormData ink = new FormData();
		ink.put("product", "ink");
		// Both rows go to business id fd-1 under form order_item.
		formDataService.batchInsert("fd-1", form, List.of(pen, ink), operator("u1"));
		assertEquals(2, formDataService.queryFormDataList("fd-1", form, null).size());
		// The detail query returns three entries for the same data that the list query returns as
		// two rows.
		assertEquals(3, formDataService.queryFormDataDetail("fd-1", form, null).size());
		pen.put("qty", 3);
		formDataService.update("fd-1", form, pen, operator("u1"));
		formDataService.batchDelete("fd-1", form, List.of(ink), operator("u1"));
		// pen's id was set by the insert; qty written as Integer 3 is read back as the string "3",
		// and the row also carries id and formCode.
		assertEquals(List.of(Map.of("id", pen.get("id"), "formCode", "order_item", "product", "pen", "qty", "3")),
				List.of(Map.copyOf(formDataService.queryFormDataList("fd-1", form, null).get(0))));
	}

	// Runs the bean's own query settings and returns the business numbers in result order.
	List<String> businessNos(ModuleDataTest test) throws Exception {
		return moduleDataTestService.queryData(test).getResults().stream().map(ModuleData::getBusinessNo).toList();
	}

	@Test
	void increaseQueryReduceByPrefix() throws Exception {
		ModuleDataTest test = new ModuleDataTest();
		test.setBusinessNoPrefix("T-");
		test.setIncreaseNum(3L);
		// Three records with prefix T- are numbered T-1 to T-3, and reduceData then removes them
		// all.
		moduleDataTestService.increaseData(test, operator("u1"));
		assertEquals(List.of("T-1", "T-2", "T-3"), businessNos(test));
		moduleDataTestService.reduceData(test, operator("u1"));
		assertTrue(businessNos(test).isEmpty());
	}

	@Test
	void stressTestRunsEachThreadAsItsUser() throws Exception {
		ModuleDataTest test = new ModuleDataTest();
		test.setBusinessNoPrefix("S-");
		test.setParallelNum(2);
		test.setParallelUserIds("ua,ub");
		test.setTestOrder("increase");
		// Two threads, one per listed user, each run the increase step; the message starts with
		// the thread and record counts.
		assertTrue(moduleDataTestService.stressTest(test, operator("u1")));
		assertTrue(test.getReturnMsg().startsWith("2 threads x 1 records"));
		test.setQueryParams("createuser", "ub");
		// Filtering by creator ub finds only S-1-1, so the thread wrote as its own user.
		assertEquals(List.of("S-1-1"), businessNos(test));
		test.setTestOrder("increase,explode");
		// An unknown step in testOrder makes the whole run return false.
		assertFalse(moduleDataTestService.stressTest(test, operator("u1")));
	}

	// Builds an orders sheet with a header row, a row holding only a space and the given values as
	// strings in row 2, plus an items sheet whose row 1 holds "pen", or an empty string when no
	// values are given.
	static MockMultipartFile xlsx(String... orderRow) throws Exception {
		try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Sheet orders = workbook.createSheet("orders");
			orders.createRow(0).createCell(0).setCellValue("no");
			// The imports expect one order, so this whitespace-only row must not be read as data.
			orders.createRow(1).createCell(0).setCellValue(" ");
			Row row = orders.createRow(2);
			for (int c = 0; c < orderRow.length; c++) {
				row.createCell(c).setCellValue(orderRow[c]);
			}
			workbook.createSheet("items").createRow(1).createCell(0).setCellValue(orderRow.length > 0 ? "pen" : "");
			workbook.write(out);
			// No content type is given; the .xlsx name is what marks it as Excel, as a.txt is
			// rejected below.
			return new MockMultipartFile("file", "orders.xlsx", null, out.toByteArray());
		}
	}

	@Test
	void excelSheetsReachTheImporterAsTypedBlocks() throws Exception {
		ImportDataTask task = new ImportDataTask();
		task.setServiceName("orderImporter");
		importer.result = 1;
		// The count returned is the one saveData reported.
		assertEquals(1, importDataService.importUploadFile(xlsx("A-1", "2", "10.5"), task, null));
		assertEquals(ImportResult.SUCCESS, task.getImportResult());
		assertEquals(List.of(Map.of("no", "A-1", "qty", 2, "amount", new BigDecimal("10.5"))), importer.saved.get("orders"));
		// The items sheet has only row 1, and it becomes the single product entry.
		assertEquals(List.of(Map.of("product", "pen")), importer.saved.get("items"));
	}

	ImportResult importFile(MockMultipartFile file, Integer saved) throws Exception {
		importer.result = saved;
		// Imports one file by service name and reports the first task's result.
		return importDataService.importUploadFiles(new MockMultipartFile[] {file}, "orderImporter", null).get(0).getImportResult();
	}

	@Test
	void excelImportFailures() throws Exception {
		// Each case stops at a different step: no bytes, a non-Excel name, no data row, qty "two"
		// that cannot become an Integer, saveData throwing on a null count, and zero rows saved.
		assertEquals(ImportResult.EMPTY_FILE, importFile(new MockMultipartFile("f", "e.xlsx", null, new byte[0]), 1));
		assertEquals(ImportResult.INVALID_IMPORT_TYPE, importFile(new MockMultipartFile("f", "a.txt", null, new byte[1]), 1));
		assertEquals(ImportResult.IMPORT_DATA_ZERO, importFile(xlsx(), 1));
		assertEquals(ImportResult.IMPORT_DATA_ERROR, importFile(xlsx("A-1", "two"), 1));
		assertEquals(ImportResult.SAVE_DATA_ERROR, importFile(xlsx("A-1"), null));
		assertEquals(ImportResult.SAVE_DATA_ZERO, importFile(xlsx("A-1"), 0));
	}
}
