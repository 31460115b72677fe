/*
 * Keeps ten text fields for one last-message entry: the teacher id, name, image and gender, the
 * message with its date, time and type, the school id and a seen value. All ten are Strings, set
 * by the constructor or setters and returned unchanged. The class is serializable, so a whole
 * entry can be passed on.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentLastChatHistoryList implements Serializable {
    String lastTeId;
    String lastTeName;

    String lastMsg;
    /**
     * Date and time are kept as two separate Strings, so ordering entries by recency means
     * combining and parsing both on the caller's side; no sorting or comparison exists here.
     */
    String lastMsgDate;
    String lastMsgTime;

    String lastMsgtype;
    String lastSchoolId;

    /**
     * Stored as text rather than a boolean, so what counts as seen depends on the values the
     * caller writes and checks.
     */
    String lastSceen;

   String lastTeImg;
   String lastTeGender;

    public StudentLastChatHistoryList() {
    }

    /**
     * Parameter order matches the field order, with lastSceen between lastSchoolId and lastTeImg.
     * Since all ten are Strings, a misplaced argument compiles and only shows up as a wrong value
     * on read.
     */
    public StudentLastChatHistoryList(String lastTeId, String lastTeName, String lastMsg, String lastMsgDate, String lastMsgTime, String lastMsgtype, String lastSchoolId,String lastSceen, String lastTeImg, String lastTeGender) {
        this.lastTeId = lastTeId;
        this.lastTeName = lastTeName;
        this.lastMsg = lastMsg;
        this.lastMsgDate = lastMsgDate;
        this.lastMsgTime = lastMsgTime;
        this.lastMsgtype = lastMsgtype;
        this.lastSchoolId = lastSchoolId;
        this.lastSceen=lastSceen;
        this.lastTeImg=lastTeImg;
        this.lastTeGender=lastTeGender;
    }

    public String getLastTeId() {
        return lastTeId;
    }

    public void setLastTeId(String lastTeId) {
        this.lastTeId = lastTeId;
    }

    public String getLastTeName() {
        return lastTeName;
    }

    public void setLastTeName(String lastTeName) {
        this.lastTeName = lastTeName;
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

    public void setLastTeImg(String lastTeImg) {
        this.lastTeImg = lastTeImg;
    }

    public String getLastTeImg() {
        return lastTeImg;
    }

    public void setLastTeGender(String lastTeGender) {
        this.lastTeGender = lastTeGender;
    }

    public String getLastTeGender() {
        return lastTeGender;
    }
}
