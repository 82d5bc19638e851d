/*
 * Keeps the screen state that MainActivity and its tabs share, so it survives configuration
 * changes while the activity's ViewModel scope lives. The showroom lists are plain ArrayLists that
 * callers fill and clear in place through their getters. Paired Boolean LiveData signals tell
 * observers when to redraw from those lists. The badge count and the "opened from" position are
 * plain fields that a caller sets before posting the matching signal.
 */
package com.brimeria.view_modals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brimeria.discover_tab.Beans.DiscoverShowroom;
import com.brimeria.showrooms.beans.SignatureShowroom;
import com.brimeria.utils.upload_mint_list;
import com.brimeria.web_apis.retromodels.FilterSearchShowrooom;
import com.brimeria.web_apis.retromodels.RecentSearchModel;

import java.util.ArrayList;

/**
 * Held by MainActivity and shared with its tabs: the activity badge, the showroom lists the tabs
 * show (created / joined, discover, filter, recent, signature), the showroom last opened from
 * them, and the signals that ask a list to refresh.
 */
public class UpliftViewModals extends ViewModel {

    /**
     * Starts with no value, so an observer is not called until the first updateNotificationCount.
     */
    private final MutableLiveData<Boolean> notificationCountVisibility = new MutableLiveData<>();
    /**
     * Not observable: set it before posting visibility, so the observer reads the new count when
     * it runs.
     */
    private int notificationCount;

    /**
     * Final lists: the same objects live as long as the ViewModel, and callers add and clear
     * entries in place.
     */
    private final ArrayList<upload_mint_list> createdUploadList = new ArrayList<>();
    private final ArrayList<upload_mint_list> joinedUploadeList = new ArrayList<>();
    private final MutableLiveData<Boolean> joinedNotify = new MutableLiveData<>();

    /**
     * Unlike the other lists it can be replaced; anyone who kept the previous reference keeps the
     * old list.
     */
    private ArrayList<DiscoverShowroom> discoverShowroomList = new ArrayList<>();
    private final ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> filterShowRooms = new ArrayList<>();
    private final MutableLiveData<Boolean> filterNotify = new MutableLiveData<>();
    private final ArrayList<RecentSearchModel.RecentTaggedShowroom> recentSearchData = new ArrayList<>();
    private final MutableLiveData<Boolean> recentNotify = new MutableLiveData<>();
    private final ArrayList<SignatureShowroom> signatureShowroomList = new ArrayList<>();

    private final MutableLiveData<Boolean> profileApiCallNotify = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showHeaderJoinNotify = new MutableLiveData<>();

    private String showroomFrom = "";
    /**
     * -1 means no showroom position has been recorded yet.
     */
    private int showroomPos = -1;
    private String showroomProfileFrom = "";

    public LiveData<Boolean> getNotificationCountVisibility() {
        return notificationCountVisibility;
    }

    /** Shows (with the stored count) or hides the activity badge. */
    public void updateNotificationCount(boolean show) {
        // postValue works from any thread and delivers on the main thread later; if several posts
        // happen before delivery, observers see only the last one.
        notificationCountVisibility.postValue(show);
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public ArrayList<upload_mint_list> getCreatedUploadList() {
        return createdUploadList;
    }

    public ArrayList<upload_mint_list> getJoinedUploadeList() {
        return joinedUploadeList;
    }

    public LiveData<Boolean> getJoinedNotify() {
        return joinedNotify;
    }

    public void joinedNeedToNotify(boolean notify) {
        // Posting true or false asks the joined list's observer to react; the list content itself
        // lives in joinedUploadeList.
        joinedNotify.postValue(notify);
    }

    public ArrayList<DiscoverShowroom> getDiscoverShowroomList() {
        return discoverShowroomList;
    }

    public void setDiscoverShowroomList(ArrayList<DiscoverShowroom> discoverShowroomList) {
        // Stores the caller's list as is, with no copy.
        this.discoverShowroomList = discoverShowroomList;
    }

    public ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> getFilterShowRooms() {
        return filterShowRooms;
    }

    public LiveData<Boolean> getFilterNotify() {
        return filterNotify;
    }

    public void filterNeedToNotify(boolean notify) {
        filterNotify.postValue(notify);
    }

    public ArrayList<RecentSearchModel.RecentTaggedShowroom> getRecentSearchData() {
        return recentSearchData;
    }

    public LiveData<Boolean> getRecentNotify() {
        return recentNotify;
    }

    public void recentNeedToNotify(boolean notify) {
        recentNotify.postValue(notify);
    }

    public ArrayList<SignatureShowroom> getSignatureShowroomList() {
        return signatureShowroomList;
    }

    public LiveData<Boolean> getProfileApiCallNotify() {
        return profileApiCallNotify;
    }

    public void profileApiCallNotify(boolean notify) {
        profileApiCallNotify.postValue(notify);
    }

    public LiveData<Boolean> getShowHeaderJoinNotify() {
        return showHeaderJoinNotify;
    }

    public void showHeaderJoinNeedToNotify(boolean notify) {
        showHeaderJoinNotify.postValue(notify);
    }

    /** Where the open showroom was picked: "filter", "recent", "profile"... */
    public String getShowroomFrom() {
        return showroomFrom;
    }

    public void setShowroomFrom(String showroomFrom) {
        this.showroomFrom = showroomFrom;
    }

    public int getShowroomPos() {
        return showroomPos;
    }

    /**
     * An index into whichever list getShowroomFrom names; it has meaning only together with that
     * value.
     */
    public void setShowroomPos(int showroomPos) {
        this.showroomPos = showroomPos;
    }

    /** "created" or "joined": the profile list the open showroom was picked from. */
    public String getShowroomProfileFrom() {
        return showroomProfileFrom;
    }

    public void setShowroomProfileFrom(String showroomProfileFrom) {
        this.showroomProfileFrom = showroomProfileFrom;
    }
}
