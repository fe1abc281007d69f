/*
 * Gson model of an app-list reply: a DATA array of app entries and a MESSAGE string.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppList {

    @SerializedName("DATA")
    @Expose
    private List<DATum> dATA = new ArrayList<>();
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    public List<DATum> getDATA() {
        return dATA;
    }

    public void setDATA(List<DATum> dATA) {
        this.dATA = dATA;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    /**
     * One entry, with ID, Icon, Name and PackageName mapped from capitalised JSON keys. It is a
     * static nested class, so it can be created without an AppList instance.
     */
    public static class DATum {
        @SerializedName("ID")
        @Expose
        private Integer iD;
        @SerializedName("Icon")
        @Expose
        private String icon;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("PackageName")
        @Expose
        private String packageName;

        public Integer getID() {
            return iD;
        }

        public void setID(Integer iD) {
            this.iD = iD;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
