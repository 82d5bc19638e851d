/*
 * Plain value holder for two kinds of entry, a category and a mint type, each given as an id and a
 * name. The constructor used decides which pair is filled, and the other pair keeps 0 and null
 * until a setter writes it.
 */
package com.brimeria.add_mint_showroom.add_mint_utils;

public class MintCategories {

    public int category_id;
    public String category_name;
    public int mint_type_id;
    public String mint_type_name;

    /**
     * Category form: mint_type_id stays 0 and mint_type_name stays null.
     */
    public MintCategories(int category_id, String category_name) {
        this.category_id =category_id;
        this.category_name = category_name;
    }

    /**
     * Mint type form. Putting the String first is what sets this overload apart from the category
     * one. For example, MintCategories("x", 3) fills the type fields, while MintCategories(3, "x")
     * fills the category fields.
     */
    public MintCategories(String mint_type_name, int mint_type_id) {
        this.mint_type_id = mint_type_id;
        this.mint_type_name = mint_type_name;
    }

    /**
     * Name-only form: category_id is left at 0, and the mint type fields stay 0 and null.
     */
    public MintCategories(String category_name) {
        this.category_name = category_name;
    }

    public int getMint_type_id() {

        return mint_type_id;
    }

    public void setMint_type_id(int mint_type_id) {
        this.mint_type_id = mint_type_id;
    }

    public String getMint_type_name() {
        return mint_type_name;
    }

    public void setMint_type_name(String mint_type_name) {
        this.mint_type_name = mint_type_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
