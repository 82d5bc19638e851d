/*
 * Returns a new list that holds, in their original order, the elements the filter matches against
 * the criterion, leaving the input list unchanged.
 */
package com.brimeria.invite_and_share.beans;

import com.brimeria.invite_and_share.Interface.Filter;

import java.util.ArrayList;

public class FilterMember<E> {
    public <T> ArrayList filterList(ArrayList<T> list, Filter filter, E s){
        ArrayList list_temp=new ArrayList();
        for(T t:list){
            if(filter.isMatched(t, s))
                list_temp.add(t);
        }
        return list_temp;
    }
}
