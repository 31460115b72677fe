package com.minofen.objects;

import java.io.Serializable;

public class TeacherListMeritsOfReamrksObject implements Serializable {

    String meritsDate, meritsContent;
    int num;

    public TeacherListMeritsOfReamrksObject() {
    }

    /**
     * Order is num, content, date, which is the reverse of the field declaration.
     */
    public TeacherListMeritsOfReamrksObject(int num, String meritsContent, String meritsDate) {
        this.num = num;
        this.meritsContent = meritsContent;
        this.meritsDate = meritsDate;

    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The Need-named accessors read and write meritsContent and meritsDate, using the same method
     * names as TeacherListNeedsOfReamrksObject.
     */
    public void setNeedContent(String meritsContent) {
        this.meritsContent = meritsContent;
    }

    public void setNeedDate(String meritsDate) {
        this.meritsDate = meritsDate;
    }

    public int getNum() {
        return num;
    }

    public String getNeedContent() {
        return meritsContent;
    }

    public String getNeedDate() {
        return meritsDate;
    }
}
