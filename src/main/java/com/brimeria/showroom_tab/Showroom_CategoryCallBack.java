/*
 * Declares one callback that receives an int position and leaves it to implementers to act on it.
 */
package com.brimeria.showroom_tab;

public interface Showroom_CategoryCallBack {
    void showcategoryClick(int pos);

}
