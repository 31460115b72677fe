/*
 * Pairs a number with a text entry and its date. The three-argument constructor (number, content,
 * date) sets all three, and the accessors pass values through unchanged.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListMeritsOfReamrksObject implements Serializable {

    String meritsDate, meritsContent;
    int num;

    public TeacherListMeritsOfReamrksObject() {
    }

    /**
     * The arguments run num, content, date, which reverses the declaration order of the two String
     * fields.
     */
    public TeacherListMeritsOfReamrksObject(int num, String meritsContent, String meritsDate) {
        this.num = num;
        this.meritsContent = meritsContent;
        this.meritsDate = meritsDate;

    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setMeritsContent(String meritsContent) {
        this.meritsContent = meritsContent;
    }

    public void setMeritsDate(String meritsDate) {
        this.meritsDate = meritsDate;
    }

    public int getNum() {
        return num;
    }

    public String getMeritsContent() {
        return meritsContent;
    }

    public String getMeritsDate() {
        return meritsDate;
    }
}
