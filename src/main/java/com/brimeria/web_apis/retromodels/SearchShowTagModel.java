/*
 * Models a tag search response: status strings, a spell_incorrect flag and optional default_words,
 * which wraps a list of MyData items that each carry one text string. DefaultWords and MyData are
 * non-static inner classes, so a MyData needs a DefaultWords instance and that needs a
 * SearchShowTagModel instance.
 */
package com.brimeria.web_apis.retromodels;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchShowTagModel implements Serializable{
    private String StatusCode;
    private String Status;
    private  String StatusMsg;
    /**
     * Package-private and primitive, so it reads false whenever it was never set.
     */
    boolean spell_incorrect;
    /**
     * Null until set, so getDefault_words and then getData can each return null.
     */
    private DefaultWords default_words= null;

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

    public boolean isSpell_incorrect() {
        return spell_incorrect;
    }

    public void setSpell_incorrect(boolean spell_incorrect) {
        this.spell_incorrect = spell_incorrect;
    }



    public DefaultWords getDefault_words() {
        return default_words;
    }

    public void setDefault_words(DefaultWords default_words) {
        this.default_words = default_words;
    }

    /**
     * Inner, non-static class: create it with model.new DefaultWords(), not a bare constructor
     * call.
     */
    public class DefaultWords{

        private ArrayList<MyData> data = null;

        public ArrayList<MyData> getData() {
            return data;
        }

        public void setData(ArrayList<MyData> data) {
            this.data = data;
        }

        public class MyData{
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
