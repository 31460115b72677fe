/*
 * Represents a single chat message as a serializable holder: a boolean flag, an int message id and
 * eleven Strings. The Strings cover the separate teacher and student texts, sender, receiver,
 * type, school, date, time, a message body and the teacher and student user ids. Every field can
 * be set through the thirteen-argument constructor or setters, and all but MsgId are also public,
 * so code can read or write them directly without the accessors.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListChatObject implements Serializable {

    /**
     * Nothing in this class derives this flag from MsgFrom or the user ids; it holds whatever the
     * constructor, setLeft or a direct write last stored.
     */
    public boolean left;

    /**
     * Unlike the other fields this one is package-private, so outside com.minofen.objects it is
     * reachable only through getMsgId and setMsgId.
     */
    int MsgId;
    public String teMessage;
    public String stMessage;
    public String MsgFrom;
    public String MsgTo;
    public String  MsgType;
    public String MsgSchoolId;
    public String MsgDate;
    public String MsgTime;
    /**
     * Kept alongside teMessage and stMessage as a third text field; the class never copies between
     * them, so each must be filled on its own.
     */
    public String Msg;
    public String UserTeId;
    public String UserStId;




    public StudentListChatObject(boolean left, int msgId, String teMessage, String stMessage, String msgFrom, String msgTo, String msgType, String msgSchoolId, String msgDate, String msgTime, String msg, String userTeId, String userStId) {
        this.left = left;
        MsgId = msgId;
        this.teMessage = teMessage;
        this.stMessage = stMessage;
        MsgFrom = msgFrom;
        MsgTo = msgTo;
        MsgType = msgType;
        MsgSchoolId = msgSchoolId;
        MsgDate = msgDate;
        MsgTime = msgTime;
        Msg = msg;
        UserTeId = userTeId;
        UserStId = userStId;

    }
    public StudentListChatObject() {
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public int getMsgId() {
        return MsgId;
    }

    public void setMsgId(int msgId) {
        MsgId = msgId;
    }

    public String getTeMessage() {
        return teMessage;
    }

    public void setTeMessage(String teMessage) {
        this.teMessage = teMessage;
    }

    public String getStMessage() {
        return stMessage;
    }

    public void setStMessage(String stMessage) {
        this.stMessage = stMessage;
    }

    public String getMsgFrom() {
        return MsgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        MsgFrom = msgFrom;
    }

    public String getMsgTo() {
        return MsgTo;
    }

    public void setMsgTo(String msgTo) {
        MsgTo = msgTo;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public String getMsgSchoolId() {
        return MsgSchoolId;
    }

    public void setMsgSchoolId(String msgSchoolId) {
        MsgSchoolId = msgSchoolId;
    }

    public String getMsgDate() {
        return MsgDate;
    }

    public void setMsgDate(String msgDate) {
        MsgDate = msgDate;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getUserTeId() {
        return UserTeId;
    }

    public void setUserTeId(String userTeId) {
        UserTeId = userTeId;
    }

    public String getUserStId() {
        return UserStId;
    }

    public void setUserStId(String userStId) {
        UserStId = userStId;
    }
}
