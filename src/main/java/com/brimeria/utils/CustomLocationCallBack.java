package com.brimeria.utils;

import java.util.ArrayList;

/**
 * Receives the rows Databasehandler reads.
 */
public interface CustomLocationCallBack {
    void onShopUpdated(ArrayList<Top_mints_list> list);
}
