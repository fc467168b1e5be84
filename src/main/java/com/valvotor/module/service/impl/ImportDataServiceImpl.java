/*
 * Imports uploaded spreadsheets. Each file becomes an ImportDataTask and is checked for content
 * and for an xls or xlsx name. It is then parsed sheet by sheet into rows keyed by field code and
 * handed to the ImportDataInterface bean named by the task's service name. Each guarded stage
 * records its own ImportResult on the task and returns 0 rather than throwing. The importer's
 * configFieldCode and configFieldType calls must run before parsing, because parsing reads the
 * field code and field type maps they set on the task.
 */
package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.sec.*;
import com.valvotor.module.interfaces.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;
import com.valvotor.mvc.bean.module.ImportDataTask.*;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.*;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class ImportDataServiceImpl implements ImportDataService {

	@Autowired
	private ApplicationContext applicationContext;

	@Override
	public List<ImportDataTask> importUploadFiles(MultipartFile[] files, String serviceName, SecureUser user) throws Exception {
		List<ImportDataTask> tasks = new ArrayList<>();
		for (MultipartFile file : files) {
			ImportDataTask task = new ImportDataTask();
			task.setServiceName(serviceName);
			task.setFileInfo(file.getOriginalFilename());
			// Most failures are recorded on the task and the loop moves on to the next file. An
			// exception outside the guarded steps, such as from the bean lookup, escapes and ends
			// the loop.
			importUploadFile(file, task, user);
			tasks.add(task);
		}
		return tasks;
	}

	/**
	 * Sets the outcome on the task and appends the exception message to the result detail when
	 * there is an exception. It returns 0 so callers can return its result directly.
	 */
	private Integer fail(ImportDataTask task, ImportResult result, Exception e) {
		task.setImportResult(result);
		if (e != null) {
			task.getImportResultDetail().append(e.getMessage());
		}
		return 0;
	}

	@Override
	public Integer importUploadFile(MultipartFile file, ImportDataTask task, SecureUser user) throws Exception {
		if (file.isEmpty()) {
			return fail(task, ImportResult.EMPTY_FILE, null);
		}
		// When the name matches, getImportType also stores EXCEL on the task.
		if (getImportType(file, task, user) == null) {
			return fail(task, ImportResult.INVALID_IMPORT_TYPE, null);
		}
		// Spring throws here, before any parsing, if no bean has this name or the bean does not
		// implement ImportDataInterface.
		ImportDataInterface importer = applicationContext.getBean(task.getServiceName(), ImportDataInterface.class);
		// These two calls fill the field code and field type maps that importExcelFile reads, so
		// they must come first.
		importer.configFieldCode(task);
		importer.configFieldType(task);
		Map<String, List<Map<String, Object>>> dataMap;
		// The try-with-resources block closes the upload stream. A parse failure is recorded as
		// IMPORT_DATA_ERROR, with the exception message added to the detail.
		try (InputStream in = file.getInputStream()) {
			dataMap = importExcelFile(in, task, user);
		} catch (Exception e) {
			return fail(task, ImportResult.IMPORT_DATA_ERROR, e);
		}
		// This is also true when no sheet matched a block, because allMatch on an empty stream
		// returns true.
		if (dataMap.values().stream().allMatch(List::isEmpty)) {
			return fail(task, ImportResult.IMPORT_DATA_ZERO, null);
		}
		Integer count;
		try {
			count = importer.saveData(dataMap, task, user);
		} catch (Exception e) {
			return fail(task, ImportResult.SAVE_DATA_ERROR, e);
		}
		// A null or zero count from the importer is reported as SAVE_DATA_ZERO.
		if (count == null || count == 0) {
			return fail(task, ImportResult.SAVE_DATA_ZERO, null);
		}
		task.setImportResult(ImportResult.SUCCESS);
		return count;
	}

	@Override
	public Map<String, List<Map<String, Object>>> importExcelFile(InputStream in, ImportDataTask task, SecureUser user) throws Exception {
		Map<String, List<Map<String, Object>>> dataMap = new LinkedHashMap<>();
		DataFormatter formatter = new DataFormatter();
		try (Workbook workbook = WorkbookFactory.create(in)) {
			for (Sheet sheet : workbook) {
				String block = sheet.getSheetName();
				// Only sheets whose name has a field code map on the task are read. All other
				// sheets are skipped.
				if (task.getFieldCodeMap(block) == null) {
					continue;
				}
				List<Map<String, Object>> rows = new ArrayList<>();
				for (Row row : sheet) {
					Map<String, Object> values = new LinkedHashMap<>();
					// The map gives each field code's zero-based column index. For example,
					// {name=0, age=2} reads columns A and C.
					for (Map.Entry<String, Integer> field : task.getFieldCodeMap(block).entrySet()) {
						// A missing cell comes back as null, which DataFormatter formats as an
						// empty string, so that field is skipped.
						Cell cell = row.getCell(field.getValue());
						String text = formatter.formatCellValue(cell).trim();
						// Row 0 is treated as the header and is never stored, and blank cells are
						// left out of the row map.
						if (row.getRowNum() > 0 && !text.isEmpty()) {
							values.put(field.getKey(), convert(cell, text, (Class<?>) task.getFieldTypeMap(block, field.getKey())));
						}
					}
					// Rows with no non-blank mapped cell are dropped, and this includes the header
					// row.
					if (!values.isEmpty()) {
						rows.add(values);
					}
				}
				// A matched sheet with no data still gets an empty list, which the zero-data check
				// later counts as empty.
				dataMap.put(block, rows);
			}
		}
		return dataMap;
	}

	/**
	 * Converts a non-blank cell to the field's declared type. With no type, or with String, the
	 * trimmed text is returned.
	 */
	private Object convert(Cell cell, String text, Class<?> type) {
		if (type == null || type == String.class) {
			return text;
		}
		if (type == Date.class) {
			// Date fields read the cell as a date. On a text cell POI throws, and the caller
			// records that as IMPORT_DATA_ERROR.
			return cell.getDateCellValue();
		}
		// Numeric cells use their double value, and other cells parse the formatted text. For
		// example, a numeric cell holding 12 gives BigDecimal 12.0.
		BigDecimal number = cell.getCellType() == CellType.NUMERIC ? BigDecimal.valueOf(cell.getNumericCellValue()) : new BigDecimal(text);
		// intValueExact and longValueExact throw on a fraction or an overflow, for example 12.5 in
		// an Integer field. Any type other than Integer, Long or Double receives the BigDecimal
		// itself.
		return type == Integer.class ? number.intValueExact() : type == Long.class ? number.longValueExact()
				: type == Double.class ? (Object) number.doubleValue() : number;
	}

	@Override
	public ImportType getImportType(MultipartFile file, ImportDataTask task, SecureUser user) {
		// The check ignores case, so .XLSX passes. A null file name fails, because lowerCase
		// returns null and endsWithAny returns false for null.
		if (!StringUtils.endsWithAny(StringUtils.lowerCase(file.getOriginalFilename()), ".xls", ".xlsx")) {
			return null;
		}
		task.setImportType(ImportType.EXCEL);
		return ImportType.EXCEL;
	}
}
