/*
 * Supplies the member pages for MembersShowFrag's ViewPager2. It picks the page count, and which
 * page sits at each position, from the same owner, collaborator and privacy strings the fragment
 * uses for its tabs. Each page is built through its newInstance with the showroom values passed
 * in.
 */
package com.brimeria.showrooms

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brimeria.showrooms.pagers.BlockedPage
import com.brimeria.showrooms.pagers.JoinRequestPage
import com.brimeria.showrooms.pagers.MembersPage
import com.brimeria.showrooms.pagers.RemovedPage

class MembersShowPageAdapter(fm: MembersShowFrag,
                             val privacySettings: String,
                             val showroomId: String,
                             val showroomTag: String,
                             val showOption: String,
                             val isCollaborator: String,
                             val prevAccess: String) :
    FragmentStateAdapter(fm) {

    /**
     * For example, a collaborator with privacy "off" gets 3 pages, and a viewer who is neither
     * owner nor collaborator gets 1.
     */
    override fun getItemCount(): Int {
        if (showOption.equals("owner",true) || isCollaborator.equals("yes",true)){
            if (privacySettings.equals("on", true))
                return 4
            else
                return 3
        }else{
            return 1
        }
    }

    /**
     * With privacy on, positions 0 to 3 are join requests, members, blocked and removed; with it
     * off, the join-request page drops out and the rest shift down by one. Positions 1 to 3 skip
     * the owner test because getItemCount only reaches them for owners and collaborators.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                if (showOption.equals("owner",true) || isCollaborator.equals("yes",true)){
                    if (privacySettings.equals("on", true)) {
                        return JoinRequestPage.newInstance(showOption, isCollaborator, showroomId,prevAccess )
                    }else
                        return MembersPage.newInstance(showOption, isCollaborator, showroomId, showroomTag, prevAccess )
                }else{
                    return MembersPage.newInstance(showOption, isCollaborator, showroomId, showroomTag, prevAccess)
                }
            }
            1 -> {
                if (privacySettings.equals("on", true)) {
                    return MembersPage.newInstance(showOption, isCollaborator, showroomId, showroomTag, prevAccess )
                }else
                    return BlockedPage.newInstance(showOption, isCollaborator, showroomId, showroomTag, prevAccess )
            }
            2 -> {
                if (privacySettings.equals("on", true)) {
                    return BlockedPage.newInstance(showOption, isCollaborator, showroomId, showroomTag, prevAccess )
                }else
                    return RemovedPage.newInstance(showOption, isCollaborator, showroomId, showroomTag, prevAccess )
            }
            3 -> {
                return RemovedPage.newInstance(showOption, isCollaborator, showroomId, showroomTag, prevAccess)
            }
        }
        // Only reached for a position outside 0 to 3, which getItemCount never allows; this page
        // is built without arguments.
        return JoinRequestPage()
    }
}
