/*
 * Holds one favorites response: three status strings (code, status and message) beside a single
 * FavoriteMints page, which carries paging values and a list of entries. Every method is a plain
 * getter or setter with no checks or derived values, so whatever a caller stores comes back
 * unchanged. FavoriteMints and FavoriteMintsList are inner (non-static) classes, so each can only
 * be created through an existing enclosing instance. When one is written with Java serialization,
 * its enclosing object is written with it.
 */
package com.brimeria.activity_tab.activity_model;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoritesTabBean implements Serializable {


    /**
     * Starts null until a setter runs. Both accessor pairs, getFavorite_mints/setFavorite_mints
     * and getFavoriteMints/setFavoriteMints, read and write this one field, so a value set under
     * either name is returned under the other.
     */
    private FavoriteMints favorite_mints = null;
    public FavoriteMints getFavorite_mints() {
        return favorite_mints;
    }

    public void setFavorite_mints(FavoriteMints favorite_mints) {
        this.favorite_mints = favorite_mints;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        StatusMsg = statusMsg;
    }

    /**
     * These three status strings stay null until set. Nothing here checks them or ties them to
     * favorite_mints, so a bean can hold a page even when its status says otherwise.
     */
    private String StatusCode;
    private String Status;
    private String StatusMsg;

    public FavoriteMints getFavoriteMints() {
        return favorite_mints;
    }

    public void setFavoriteMints(FavoriteMints favorite_mints) {
        this.favorite_mints = favorite_mints;
    }


    /**
     * As an inner class, it is created as bean.new FavoriteMints(), and each instance keeps a
     * hidden reference to that bean.
     */
    public class FavoriteMints implements Serializable{
        private String last_id;
        /**
         * is_more_link is a primitive int, so it reads 0 when never set. total_favorite_mint_count
         * is an Integer and reads null, so it must be null-checked before it is unboxed to int.
         */
        private int is_more_link;
        private Integer total_favorite_mint_count;
        /**
         * Starts null, not empty. getList hands back this same list object, so changes a caller
         * makes to it are seen by every holder of this FavoriteMints.
         */
        private ArrayList<FavoriteMintsList> list = null;

        public String getLast_id() {
            return last_id;
        }

        public void setLast_id(String last_id) {
            this.last_id = last_id;
        }

        public int getIs_more_link() {
            return is_more_link;
        }

        public void setIs_more_link(int is_more_link) {
            this.is_more_link = is_more_link;
        }


        public Integer getTotal_favorite_mint_count() {
            return total_favorite_mint_count;
        }

        public void setTotal_favorite_mint_count(Integer total_favorite_mint_count) {
            this.total_favorite_mint_count = total_favorite_mint_count;
        }


        public ArrayList<FavoriteMintsList> getList() {
            return list;
        }

        public void setList(ArrayList<FavoriteMintsList> list) {
            this.list = list;
        }

        /**
         * Each instance describes one entry of the enclosing list. It is created as mints.new
         * FavoriteMintsList(), which ties it to one FavoriteMints and, through that, to one
         * FavoritesTabBean.
         */
        public class FavoriteMintsList implements Serializable{
            private String user_id;
            /**
             * favorite_time is kept as text and never parsed, so its format is whatever the caller
             * supplied.
             */
            private String favorite_time;
            /**
             * feed_id is an Integer and may be null. Every other entry field is a String, stored
             * as given.
             */
            private Integer feed_id;
            private String feed_image;
            private String feed_text;
            private String feed_type;
            private String user_name;
            private String first_media_type;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getFavorite_time() {
                return favorite_time;
            }

            public void setFavorite_time(String favorite_time) {
                this.favorite_time = favorite_time;
            }

            public Integer getFeed_id() {
                return feed_id;
            }

            public void setFeed_id(Integer feed_id) {
                this.feed_id = feed_id;
            }

            public String getFeed_image() {
                return feed_image;
            }

            public void setFeed_image(String feed_image) {
                this.feed_image = feed_image;
            }

            public String getFeed_text() {
                return feed_text;
            }

            public void setFeed_text(String feed_text) {
                this.feed_text = feed_text;
            }

            public String getFeed_type() {
                return feed_type;
            }

            public void setFeed_type(String feed_type) {
                this.feed_type = feed_type;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getFirst_media_type() {
                return first_media_type;
            }

            public void setFirst_media_type(String first_media_type) {
                this.first_media_type = first_media_type;
            }
        }
    }
}
