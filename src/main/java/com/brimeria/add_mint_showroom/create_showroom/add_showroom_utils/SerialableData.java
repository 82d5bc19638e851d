/*
 * Serializable holder for one collaborator list; the constructor stores the reference it is given
 * and getFriendsList returns that same instance, so changes through either are shared.
 */
package com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils;

import com.brimeria.add_mint_showroom.create_showroom.beans.collaborator_list;

import java.io.Serializable;
import java.util.ArrayList;

public class SerialableData implements Serializable

{


    private ArrayList<collaborator_list> collaborators;


    public SerialableData(
            ArrayList<collaborator_list> collaborators)
    {
        super();
        this.collaborators = collaborators;
    }

    public ArrayList<collaborator_list> getFriendsList()
    {
        return collaborators;
    }


}
