/*
 * Represents one chat message. It holds a left flag, teacher and student message texts, an int
 * MsgId, sender and receiver, type, school id, date, time, message body and two user ids. Most
 * fields are public, so callers can read and write them directly as well as through the accessors.
 * MsgId alone is package-private, so code outside com.minofen.objects reaches it only through
 * getMsgId and setMsgId.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListChatObject implements Serializable {

    /**
     * Read back through isLeft, which follows the is-prefix convention for boolean getters.
     */
    public boolean left;
    public String teMessage;
    public String stMessage;

    /**
     * The only int and the only non-public field. It reads 0 when unset, the same value as a
     * stored id of 0.
     */
    int MsgId;
    public String MsgFrom;
    public String MsgTo;
    public String MsgType;
    public String MsgSchoolId;
    public String MsgDate;
    public String MsgTime;
    public String Msg;
    public String UserTeId;
    public String UserStId;

    /**
     * Leaves left false, MsgId 0 and every String null.
     */
    public TeacherListChatObject() {
    }

    /**
     * The capitalised fields are assigned without this. because the lower-case parameters do not
     * shadow them. Only left, teMessage and stMessage share names with their parameters and need
     * this.
     */
    public TeacherListChatObject(boolean left, String teMessage, String stMessage, int msgId, String msgFrom, String msgTo, String msgType, String msgSchoolId, String msgDate, String msgTime, String msg, String userTeId, String userStId) {
        this.left = left;
        this.teMessage = teMessage;
        this.stMessage = stMessage;
        MsgId = msgId;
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

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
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

    public int getMsgId() {
        return MsgId;
    }

    public void setMsgId(int msgId) {
        MsgId = msgId;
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

    public void setUserTeId(String userTeId) {
        UserTeId = userTeId;
    }

    public String getUserTeId() {
        return UserTeId;
    }

    public void setUserStId(String userStId) {
        UserStId = userStId;
    }

    public String getUserStId() {
        return UserStId;
    }
}
