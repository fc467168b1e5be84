/*
 * Load-test helper for module data. It inserts numbered records, queries them, and deletes them by
 * business type and business number prefix. It can also run these steps in parallel threads, each
 * with its own copy of the operator and the test settings. Each thread gets its own prefix, so the
 * business numbers it inserts differ from those of the other threads.
 */
package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.*;
import com.valvotor.itc.dto.sec.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;

import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ModuleDataTestServiceImpl implements ModuleDataTestService {

	protected final static Logger logger = Logger.getLogger(ModuleDataTestServiceImpl.class);

	@Autowired
	private ModuleDataDao moduleDataDao;

	@Autowired
	private ModuleDataService moduleDataService;

	/**
	 * Shared filter for query and delete: the business type, plus the prefix stored under the
	 * businessNo key.
	 */
	private Map<String, Object> params(ModuleDataTest moduleDataTest) {
		Map<String, Object> params = new HashMap<>();
		params.put("businessType", moduleDataTest.getBusinessType());
		params.put("businessNo", moduleDataTest.getBusinessNoPrefix());
		return params;
	}

	@Override
	public Boolean increaseData(ModuleDataTest moduleDataTest, SecureUser operator) throws Exception {
		// Numbers run from 1 to increaseNum inclusive, so zero or less inserts nothing.
		for (long i = 1; i <= moduleDataTest.getIncreaseNum(); i++) {
			ModuleData moduleData = moduleDataService.getNewBean(moduleDataTest.getBusinessType(), operator);
			if (moduleDataTest.getData() != null) {
				for (Object key : moduleDataTest.getData().keySet()) {
					Object value = moduleDataTest.getData().get(key);
					// Null values in the test data are not copied onto the record.
					if (value != null) {
						moduleData.put((String) key, value);
					}
				}
			}
			// A prefix P with i = 3 gives business number P3. A null prefix becomes empty, giving
			// just 3.
			moduleData.setBusinessNo(StringUtils.defaultString(moduleDataTest.getBusinessNoPrefix()) + i);
			moduleDataDao.insert(moduleData);
		}
		return true;
	}

	@Override
	public Boolean stressTest(ModuleDataTest moduleDataTest, SecureUser operator) throws Exception {
		// The comma-separated user ids fall back to the operator's id when blank.
		String[] userIds = StringUtils.split(StringUtils.defaultIfBlank(moduleDataTest.getParallelUserIds(), operator.getId()), ",");
		// The default step order is increase, then query, then reduce.
		String[] steps = StringUtils.defaultIfBlank(moduleDataTest.getTestOrder(), "increase,query,reduce").split(",");
		// Any thread that throws sets this flag, and it is read only after all threads have
		// joined.
		AtomicBoolean failed = new AtomicBoolean();
		List<Thread> threads = new ArrayList<>();
		long start = System.currentTimeMillis();
		for (int t = 0; t < moduleDataTest.getParallelNum(); t++) {
			SecureUser user = new SecureUser();
			// Each thread works on its own copies, so changing the id or the prefix leaves the
			// shared objects alone. copyProperties copies references, so nested lists and maps are
			// still shared.
			BeanUtils.copyProperties(operator, user);
			// User ids are handed out round robin. For example, ids [u1, u2] with 3 threads give
			// u1, u2, u1.
			user.setId(userIds[t % userIds.length].trim());
			ModuleDataTest own = new ModuleDataTest();
			BeanUtils.copyProperties(moduleDataTest, own);
			// Thread t's prefix is the base prefix plus t and a dash. For example, base T and t =
			// 2 give T2-, so that thread's records are T2-1, T2-2 and so on.
			own.setBusinessNoPrefix(StringUtils.defaultString(moduleDataTest.getBusinessNoPrefix()) + t + "-");
			Thread thread = new Thread(() -> {
				try {
					for (String step : steps) {
						switch (step.trim()) {
							case "increase" -> increaseData(own, user);
							case "query" -> queryData(own);
							case "reduce" -> reduceData(own, user);
							// An unknown step name throws, which ends that thread's remaining
							// steps and marks the run as failed.
							default -> throw new IllegalArgumentException("unknown test step: " + step);
						}
					}
				} catch (Exception e) {
					// Errors are logged and flagged instead of thrown, because the thread has no
					// way to pass them to the caller.
					logger.error(e);
					failed.set(true);
				}
			});
			threads.add(thread);
			thread.start();
		}
		for (Thread thread : threads) {
			// Waits for every thread so that the elapsed time covers all of them.
			thread.join();
		}
		// For example, 4 threads with 100 records each, taking 2500 ms, give "4 threads x 100
		// records in 2500 ms".
		moduleDataTest.setReturnMsg(threads.size() + " threads x " + moduleDataTest.getIncreaseNum() + " records in "
				+ (System.currentTimeMillis() - start) + " ms" + (failed.get() ? ", failed" : ""));
		return !failed.get();
	}

	@Override
	public Boolean reduceData(ModuleDataTest moduleDataTest, SecureUser operator) throws Exception {
		// isReal is true only when logicDelete is exactly "N". Any other value, null included,
		// sends false.
		moduleDataService.deleteByParams(params(moduleDataTest), "N".equals(moduleDataTest.getLogicDelete()), operator);
		return true;
	}

	@Override
	public Page<ModuleData> queryData(ModuleDataTest moduleDataTest) throws Exception {
		Page<ModuleData> page = new Page<>();
		page.getParams().putAll(params(moduleDataTest));
		// The test query params are added after the defaults, so their keys override businessType
		// or businessNo. A null map makes putAll throw. Paging keeps Page's defaults of page 1 and
		// size 10.
		page.getParams().putAll(moduleDataTest.getQueryParams());
		return moduleDataService.queryListOnlyMain(page);
	}
}
