/*
 * Callback contract through which a category list is handed back to the caller.
 */
package com.brimeria.showrooms;

import com.brimeria.utils.MintTypeBean;

import java.util.List;

public interface CategoryProvider {

    public void getCategoryList(List<MintTypeBean> categoryList);


}
