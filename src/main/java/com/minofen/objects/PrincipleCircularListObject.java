/*
 * Holds one circular entry: a numeric user id plus text for the user name, title, message, date
 * and a class name. It is filled through the constructor or the setters, read through getters, and
 * is Serializable; no method checks or converts a value.
 */
package com.minofen.objects;

import java.io.Serializable;

public class PrincipleCircularListObject implements Serializable {

    /**
     * A primitive int, so it reads 0 rather than null on a record built with the no-argument
     * constructor.
     */
    int circularfUserId;
    String circularUserName,circularMsg,circularTitale,circularDate,cirClassName;



    public PrincipleCircularListObject() {

    }

    /**
     * The constructor takes the title before the message, although the fields declare circularMsg
     * before circularTitale. Both are String, so swapping those two arguments compiles and stores
     * the title as the message.
     */
    public PrincipleCircularListObject(int circularfUserId,
                                       String circularUserName,
                                       String circularTitale,
                                       String circularMsg,
                                       String circularDate, String cirClassName) {
        this.circularfUserId = circularfUserId;
        this.circularUserName = circularUserName;
        this.circularMsg = circularMsg;
        // Field names such as circularTitale are used as they stand by the matching getter and
        // setter.
        this.circularTitale=circularTitale;
        this.circularDate=circularDate;
        this.cirClassName=cirClassName;
    }


    public void setCircularfUserId(int circularfUserId) {
        this.circularfUserId = circularfUserId;
    }

    public int getCircularfUserId() {
        return circularfUserId;
    }

    public void setCircularUserName(String circularUserName) {
        this.circularUserName = circularUserName;
    }

    public String getCircularUserName() {
        return circularUserName;
    }

    public void setCircularTitale(String circularTitale)
    {
        this.circularTitale=circularTitale;
    }

    public String getCircularTitale()
    {
        return circularTitale;
    }

    public void setCircularDate(String circularDate)
    {
        this.circularDate=circularDate;
    }

    public String getCircularDate()
    {
      return circularDate;
    }

    public void setCircularMsg(String circularMsg) {
        this.circularMsg = circularMsg;
    }

    public String getCircularMsg() {
        return circularMsg;
    }


    public void setCirClassName(String cirClassName) {
        this.cirClassName = cirClassName;
    }

    public String getCirClassName()
    {
        return cirClassName;
    }

}
