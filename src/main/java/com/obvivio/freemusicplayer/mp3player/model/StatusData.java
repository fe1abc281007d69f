package com.obvivio.freemusicplayer.mp3player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one page of the video list. A reply without "Total Records" (a refused token)
 * leaves totalRecords null.
 */
public class StatusData {

    @SerializedName("Data")
    @Expose
    public List<VideosData> data = null;
    @SerializedName("Total Records")
    @Expose
    public Integer totalRecords;
    @SerializedName("Total Pages")
    @Expose
    public Integer totalPages;
    @SerializedName("Records Page")
    @Expose
    public Integer recordsPage;

    public List<VideosData> getData() {
        return data;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getRecordsPage() {
        return recordsPage;
    }
}
