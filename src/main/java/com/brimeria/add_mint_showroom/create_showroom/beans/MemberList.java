package com.brimeria.add_mint_showroom.create_showroom.beans;

/**
 * One member of a showroom, as listed on Showroom_Detail_Page.
 */
public class MemberList {
}
