/*
 * Imports order-module.json through ModuleService as operator "admin", then reads the result back
 * level by level: modules for site "site-a" in language "en", each module's forms by module id,
 * and each form's fields by form code. The import comes first so that the queries can see what it
 * wrote.
 */
package com.valvotor.module;

import com.valvotor.module.service.FormFieldService;
import com.valvotor.module.service.FormService;
import com.valvotor.module.service.ModuleService;
import com.valvotor.mvc.bean.module.Form;
import com.valvotor.mvc.bean.module.FormField;
import com.valvotor.mvc.bean.module.Module;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// the README's example: imports order-module.json and prints what it holds
public class OrderModuleExample {

	public static void main(String[] args) throws Exception {
		// Try-with-resources closes the context, and its beans with it, even when the import
		// throws.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(TestConfig.class)) {
			ModuleService moduleService = context.getBean(ModuleService.class);
			moduleService.importByFile(TestConfig.file("order-module.json"), TestConfig.operator("admin"));
			for (Module module : moduleService.queryModuleList("site-a", "en").getModuleList()) {
				System.out.println("module " + module.getCode());
				for (Form form : context.getBean(FormService.class).queryByModuleId(module.getId(), null, null)) {
					System.out.println("  form " + form.getCode());
					for (FormField field : context.getBean(FormFieldService.class).queryByFormCodeWithAttr(form.getCode(), false, null, "site-a", false)) {
						System.out.print("    field " + field.getCode());
						// Attributes print as code=value pairs on the field's own line, which the
						// println below ends.
						field.getAttrList().forEach(attr -> System.out.print(" " + attr.getCode() + "=" + attr.getAttrValue()));
						System.out.println();
					}
				}
			}
		}
	}
}
