package com.valvotor.mvc.bean.module;

import org.springframework.util.LinkedCaseInsensitiveMap;

// one row of a form: "id", "formCode" and one entry per field code
public class FormData extends LinkedCaseInsensitiveMap<Object> {
}
