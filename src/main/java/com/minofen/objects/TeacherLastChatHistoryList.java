/*
 * Holds a summary of one conversation. It pairs the student's id, name, lstStImg and gender with
 * the last message's text, date, time, lastMsgtype, school id and lastSceen. Values are set all at
 * once by the ten-argument constructor or one by one through setters, and read back unchanged.
 * Nothing is parsed, so date and time stay separate strings.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherLastChatHistoryList implements Serializable {
    /**
     * lastStId is declared on its own line but is a String like the rest; every field here is
     * package-private.
     */
    String lastStId;
    String lastStName, lastMsg, lastMsgDate, lastMsgTime, lastMsgtype, lastSchoolId, lastSceen,lstStImg,lastStGender;


    public TeacherLastChatHistoryList() {
    }

    /**
     * The order is student id, name, message, date, time, lastMsgtype, school id, lastSceen,
     * lstStImg, gender. The image and gender come last, not next to the name, and all are Strings,
     * so a misplaced argument still compiles.
     */
    public TeacherLastChatHistoryList(String lastStId, String lastStName, String lastMsg, String lastMsgDate, String lastMsgTime, String lastMsgtype, String lastSchoolId, String lastSceen, String lstStImg, String lastStGender) {
        this.lastStId = lastStId;
        this.lastStName = lastStName;
        this.lastMsg = lastMsg;
        this.lastMsgDate = lastMsgDate;
        this.lastMsgTime = lastMsgTime;
        this.lastMsgtype = lastMsgtype;
        this.lastSchoolId = lastSchoolId;
        this.lastSceen = lastSceen;
        this.lstStImg = lstStImg;
        this.lastStGender = lastStGender;
    }

    public String getLastStId() {
        return lastStId;
    }

    public void setLastStId(String lastStId) {
        this.lastStId = lastStId;
    }

    public String getLastStName() {
        return lastStName;
    }

    public void setLastStName(String lastStName) {
        this.lastStName = lastStName;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getLastMsgDate() {
        return lastMsgDate;
    }

    public void setLastMsgDate(String lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public String getLastMsgtype() {
        return lastMsgtype;
    }

    public void setLastMsgtype(String lastMsgtype) {
        this.lastMsgtype = lastMsgtype;
    }

    public String getLastSchoolId() {
        return lastSchoolId;
    }

    public void setLastSchoolId(String lastSchoolId) {
        this.lastSchoolId = lastSchoolId;
    }

    public String getLastSceen() {
        return lastSceen;
    }

    public void setLastSceen(String lastSceen) {
        this.lastSceen = lastSceen;
    }

    /**
     * The image accessors use the prefix lst, not last, unlike every other member here.
     */
    public void setLstStImg(String lstStImg) {
        this.lstStImg = lstStImg;
    }

    public String getLstStImg() {
        return lstStImg;
    }

    public void setLastStGender(String lastStGender) {
        this.lastStGender = lastStGender;
    }

    public String getLastStGender() {
        return lastStGender;
    }
}
