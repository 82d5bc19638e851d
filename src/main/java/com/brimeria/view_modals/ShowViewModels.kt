/*
 * Holds four paged member lists for a show: requests, members, blocked members and removed
 * members. Each list has a page counter, an ArrayList and a Boolean LiveData. The add and in-range
 * remove helpers set that LiveData to true after changing the list, so an observer can refresh.
 * The clear helpers and resetValues change the lists without signalling.
 */
package com.brimeria.view_modals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimeria.models.MembersShow
import com.brimeria.models.RequestShow

class ShowViewModels : ViewModel() {

    var requestShowPage = 1
    var requestShowList = ArrayList<RequestShow.RequestShowFeed>()
    /**
     * The helpers here only ever set this to true, so it works as a change signal. LiveData also
     * hands that last true to any observer that attaches later.
     */
    val notifyRequestList = MutableLiveData<Boolean>()

    /**
     * Empties the list without touching notifyRequestList, so an observer hears nothing until the
     * next add or remove.
     */
    fun clearRequestList() {
        requestShowList.clear()
    }

    fun addToRequestShowList(list: ArrayList<RequestShow.RequestShowFeed>) {
        requestShowList.addAll(list)
        setNotifyRequestList(true)
    }

    /**
     * Out-of-range positions post no notification and change nothing. With 3 items, pos 3 or pos
     * -1 is ignored, while pos 2 removes the last item.
     */
    fun removeIndexRequestList(pos: Int) {
        if (pos >= 0 && pos < requestShowList.size) {
            requestShowList.removeAt(pos)
            setNotifyRequestList(true)
        }
    }

    fun setNotifyRequestList(notify: Boolean) {
        notifyRequestList.value = notify
    }

    var memberPage = 1
    var membersShowList = ArrayList<MembersShow>()
    val notifyMembersList = MutableLiveData<Boolean>()

    fun clearMemberList() {
        membersShowList.clear()
    }

    fun addToMembersShowList(list: ArrayList<MembersShow>) {
        membersShowList.addAll(list)
        setNotifyMembersList(true)
    }

    fun removeIndexMembersList(pos: Int) {
        if (pos >= 0 && pos < membersShowList.size) {
            membersShowList.removeAt(pos)
            setNotifyMembersList(true)
        }
    }

    fun addMember(membersShow: MembersShow) {
        membersShowList.add(membersShow)
        setNotifyMembersList(true)
    }

    fun setNotifyMembersList(notify: Boolean) {
        notifyMembersList.value = notify
    }

    var blockedMemberPage = 1
    var blockedMembersShowList = ArrayList<MembersShow>()
    val notifyBlockedMembersList = MutableLiveData<Boolean>()

    fun clearBlockedMemberList() {
        blockedMembersShowList.clear()
    }

    fun addToBlockedMembersShowList(list: ArrayList<MembersShow>) {
        blockedMembersShowList.addAll(list)
        setNotifyBlockedList(true)
    }

    fun removeIndexBlockedList(pos: Int) {
        if (pos >= 0 && pos < blockedMembersShowList.size) {
            blockedMembersShowList.removeAt(pos)
            setNotifyBlockedList(true)
        }
    }

    fun addBlockedMember(membersShow: MembersShow) {
        blockedMembersShowList.add(membersShow)
        setNotifyBlockedList(true)
    }

    fun setNotifyBlockedList(notify: Boolean) {
        notifyBlockedMembersList.value = notify
    }

    var removedMemberPage = 1
    var removedMembersShowList = ArrayList<MembersShow>()
    val notifyRemovedMembersList = MutableLiveData<Boolean>()


    /**
     * This must follow the declaration of notifyRemovedMembersList, because Kotlin runs
     * initializers in source order. Placed earlier, that property would still be null when this
     * block runs.
     */
    init {
        notifyRequestList.value = false
        notifyMembersList.value = false
        notifyBlockedMembersList.value = false
        notifyRemovedMembersList.value = false
    }

    /**
     * Sets every page counter back to 1 and empties all four lists. It leaves the notify flags as
     * they are, so observers are not signalled by this call.
     */
    fun resetValues() {
        requestShowPage = 1
        requestShowList.clear()
        memberPage = 1
        membersShowList.clear()
        blockedMemberPage = 1
        blockedMembersShowList.clear()
        removedMemberPage = 1
        removedMembersShowList.clear()
    }

    fun clearRemovedMemberList() {
        removedMembersShowList.clear()
    }

    fun addToRemovedMembersShowList(list: ArrayList<MembersShow>) {
        removedMembersShowList.addAll(list)
        setNotifyRemovedList(true)
    }

    fun removeIndexRemovedList(pos: Int) {
        if (pos >= 0 && pos < removedMembersShowList.size) {
            removedMembersShowList.removeAt(pos)
            setNotifyRemovedList(true)
        }
    }

    fun addRemovedMember(membersShow: MembersShow) {
        // Inserted at index 0, while addMember and addBlockedMember append at the end, so the
        // latest removed member sits first in the list.
        removedMembersShowList.add(0, membersShow)
        setNotifyRemovedList(true)
    }

    fun setNotifyRemovedList(notify: Boolean) {
        notifyRemovedMembersList.value = notify
    }

}
