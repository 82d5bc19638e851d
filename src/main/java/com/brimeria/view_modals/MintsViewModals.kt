/*
 * Holds mint-screen state for observers: five string values and a notify flag as LiveData, plus
 * paging fields and the loaded mint list. Each string value sits in a private MutableLiveData.
 * Callers see it only through a read-only LiveData and change it through its setter. The notify
 * flag is itself a public MutableLiveData.
 */
package com.brimeria.view_modals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimeria.models.Detailed_Mint_list

class MintsViewModals : ViewModel() {

    private val showMintCountMutable = MutableLiveData<String>()
    private val showRoomIdMutable = MutableLiveData<String>()
    private val showOptionMutable = MutableLiveData<String>()
    private val isCollaboratorMutable = MutableLiveData<String>()
    private val prevAccessMutable = MutableLiveData<String>()
    /**
     * This flag is a public var MutableLiveData, so callers can observe it directly or go through
     * setIsMintsNeedToNotify.
     */
    var isMintsNeedToNotify = MutableLiveData<Boolean>()
    var pageNumber = 1
    var lastPage = false
    var nextPageId = ""
    var hashTagId = ""

    var detailedMintList = ArrayList<Detailed_Mint_list>()

    /**
     * Seeding every holder means that value reads and new observers get false or an empty string
     * instead of null before any setter has run.
     */
    init {
        isMintsNeedToNotify.value = false
        showMintCountMutable.value = ""
        showRoomIdMutable.value = ""
        showOptionMutable.value = ""
        isCollaboratorMutable.value = ""
        prevAccessMutable.value = ""
    }

    val showMintCount: LiveData<String> get() = showMintCountMutable
    val showRoomId: LiveData<String> get() = showRoomIdMutable
    val showOption: LiveData<String> get() = showOptionMutable
    /**
     * Exposed as a function rather than a property, so callers observe it as isCollaborator()
     * while the others are read as properties.
     */
    fun isCollaborator(): LiveData<String> = isCollaboratorMutable
    val prevAccess: LiveData<String> get() = prevAccessMutable

    fun setIsMintsNeedToNotify(isNotify: Boolean) {
        isMintsNeedToNotify.value = isNotify
    }

    /**
     * These setters assign value directly, which LiveData allows only on the main thread, and each
     * assignment is delivered to active observers.
     */
    fun setShowMintCount(showMintCount: String) {
        showMintCountMutable.value = showMintCount
    }

    fun setShowroomId(showroomId: String) {
        showRoomIdMutable.value = showroomId
    }

    fun setShowOption(showOption: String) {
        showOptionMutable.value = showOption
    }

    fun setIsCollaborator(isCollaborator: String) {
        isCollaboratorMutable.value = isCollaborator
    }

    fun setPrevAccess(prevAccess: String) {
        prevAccessMutable.value = prevAccess
    }


}
