/*
 * Holds one serializable record of five strings, an int id, a Boolean flag and an android Uri, set
 * through the eight-argument constructor or the setters. The Uri field is transient, so Java
 * serialization writes the strings, the id and the flag but skips the Uri. After a round trip,
 * getVideoUrii returns null until setVideoUri's sibling setter, setVideoUrii, is called again.
 */
package com.minofen.objects;

import android.net.Uri;

import java.io.Serializable;

public class SchoolListEventVideolObject implements Serializable{
    String videoName, videoUri,videoDate,videoDesc,downladVideo;
    /**
     * The field is transient because android.net.Uri does not implement java.io.Serializable.
     * Without the keyword, serializing this object would throw NotSerializableException.
     */
    transient Uri videoUrii;
    /**
     * This is a boxed Boolean, so it can be null, which is its value after the no-argument
     * constructor. Unboxing a null result of getVideoDownload into a boolean throws a
     * NullPointerException.
     */
    Boolean videoDownload;
    int videoId;
    public SchoolListEventVideolObject() {

    }

    /**
     * The parameters put the description before the date, the reverse of the assignment order
     * below. Both are Strings, so a swapped call compiles and stores each value in the other's
     * field.
     */
    public SchoolListEventVideolObject(String videoName, String videoUri,Uri videoUrii, String videoDesc, String videoDate,int videoId, Boolean videoDownload,String downladVideo) {
        this.videoName = videoName;
        this.videoUri = videoUri;
        this.videoUrii = videoUrii;
        this.videoDate = videoDate;
        this.videoDesc = videoDesc;
        this.videoId = videoId;
        this.videoDownload = videoDownload;
        this.downladVideo =downladVideo;
    }

    public void setVideoDownload(Boolean videoDownload) {
        this.videoDownload = videoDownload;
    }
    public Boolean getVideoDownload() {
        return videoDownload;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
    public String getVideoName() {
        return videoName;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }
    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUrii(Uri videoUrii) {
        this.videoUrii = videoUrii;
    }
    public Uri getVideoUrii() {
        return videoUrii;
    }

    public void setVideoDate(String videoDate) {
        this.videoDate = videoDate;
    }
    public String getVideoDate() {
        return videoDate;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }
    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
    public int getVideoId() {
        return videoId;
    }

    public void setDownladVideo(String downladVideo) {
        this.downladVideo = downladVideo;
    }
    public String getDownladVideo() {
        return downladVideo;
    }


}
