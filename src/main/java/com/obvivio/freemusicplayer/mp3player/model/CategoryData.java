/*
 * Gson model of a category-list reply: the list of categories, a message, and a total count read
 * from a key that contains a space.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryData {

    @SerializedName("Data")
    @Expose
    public List<Datum> data = null;
    @SerializedName("Message")
    @Expose
    public String message;
    /**
     * The JSON key contains a space, so it can only be mapped through SerializedName.
     */
    @SerializedName("Total Category")
    @Expose
    public Integer totalCategory;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTotalCategory() {
        return totalCategory;
    }

    public void setTotalCategory(Integer totalCategory) {
        this.totalCategory = totalCategory;
    }

    /**
     * Non-static inner class holding one category name and its index number.
     */
    public class Datum {

        @SerializedName("Category")
        @Expose
        private String category;
        /**
         * Also a key with a space. The Integer stays null when the key is missing.
         */
        @SerializedName("Index Number")
        @Expose
        private Integer indexNumber;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public Integer getIndexNumber() {
            return indexNumber;
        }

        public void setIndexNumber(Integer indexNumber) {
            this.indexNumber = indexNumber;
        }

    }
}
