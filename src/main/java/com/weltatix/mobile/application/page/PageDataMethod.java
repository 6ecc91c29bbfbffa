/*
 * Lets a page take and return an untyped data object and report its module type and toolbar
 * properties.
 */
package com.weltatix.mobile.application.page;

import com.weltatix.mobile.util.fragment.ToolbarProperties;

public interface PageDataMethod {
    void setPageData(Object data);
    Object getPageData();
    ModuleType getModuleType();
    ToolbarProperties getToolbarProperties();
}
