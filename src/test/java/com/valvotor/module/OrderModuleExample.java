package com.valvotor.module;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.module.service.FormFieldService;
import com.valvotor.module.service.FormService;
import com.valvotor.module.service.ModuleService;
import com.valvotor.mvc.bean.module.Form;
import com.valvotor.mvc.bean.module.FormField;
import com.valvotor.mvc.bean.module.FormFieldAttr;
import com.valvotor.mvc.bean.module.Module;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The README's example: imports order-module.json and prints the modules, forms and fields it gives.
 */
public class OrderModuleExample {

    public static void main(String[] args) throws Exception {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(TestConfig.class)) {
            SecureUser operator = TestConfig.operator("admin");
            context.getBean(ModuleService.class).importByFile(TestConfig.file("order-module.json"), operator);
            for (Module module : context.getBean(ModuleService.class).queryModuleList("site-a", "en").getModuleList()) {
                System.out.println("module " + module.getCode() + " (" + module.getName() + ")");
                for (Form form : context.getBean(FormService.class).queryByModuleId(module.getId(), null, operator)) {
                    System.out.println("  form " + form.getCode() + " enabled=" + form.getEnabled());
                    for (FormField field : context.getBean(FormFieldService.class)
                            .queryByFormCodeWithAttr(form.getCode(), false, null, "site-a", false)) {
                        System.out.print("    field " + field.getCode() + " " + field.getFieldType());
                        for (FormFieldAttr attr : field.getAttrList()) {
                            System.out.print(" " + attr.getCode() + "=" + attr.getAttrValue());
                        }
                        System.out.println();
                    }
                }
            }
        }
    }
}
