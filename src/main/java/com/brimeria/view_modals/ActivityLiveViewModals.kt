/*
 * Keeps paging state for three lists (you, fav and msg) in a ViewModel, so the state outlives the
 * screen that reads it. Each set holds a page counter starting at 1, a load-more flag and the
 * items gathered so far.
 */
package com.brimeria.view_modals

import androidx.lifecycle.ViewModel
import com.brimeria.activity_tab.activity_model.FavoritesTabBean
import com.brimeria.activity_tab.activity_model.Request_List
import com.brimeria.activity_tab.you_model_data.YouFeedData

class ActivityLiveViewModals : ViewModel() {

    var youPageNumber = 1
    var youIsLoadMore = false
    var youNextPageId = ""
    var youFeedDataArrayList = ArrayList<YouFeedData>()

    var favPageNumber = 1
    var favIsLoadMore = false
    var favNextPageId = ""
    var favoritesTabBeans = ArrayList<FavoritesTabBean.FavoriteMints.FavoriteMintsList>()

    /**
     * Unlike the you and fav sets, the msg set keeps no next-page id, only a page number and a
     * load-more flag.
     */
    var msgPageNumber = 1
    var msgIsLoadMore = false
    var msgArrayList = ArrayList<Request_List>()


}
