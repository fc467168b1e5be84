/*
 * Declares the operations driven by a ModuleDataTest request: increaseData, stressTest and
 * reduceData each take the operator and report a Boolean, while queryData returns a Page of
 * ModuleData for the same request type.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.Page;
import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.ModuleData;
import com.valvotor.mvc.bean.module.ModuleDataTest;
import com.valvotor.mvc.service.abstr.AbstractService;

public interface ModuleDataTestService extends AbstractService<ModuleDataTest> {

    public Boolean increaseData(ModuleDataTest moduleDataTest, SecureUser operator) throws Exception;

    public Boolean stressTest(ModuleDataTest moduleDataTest, SecureUser operator) throws Exception;

    public Boolean reduceData(ModuleDataTest moduleDataTest, SecureUser operator) throws Exception;

    public Page<ModuleData> queryData(ModuleDataTest moduleDataTest) throws Exception;
}
