/*
 * Has the same shape as the merits entry: a number plus content text and its date. These are set
 * together by the three-argument constructor or one at a time through the setters, with no
 * validation.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListNeedsOfReamrksObject implements Serializable {

    String needDate, needContent;
    int num;

    public TeacherListNeedsOfReamrksObject() {
    }

    /**
     * Content comes before date here, although the fields declare needDate first. The empty
     * constructor instead leaves num at 0 and both Strings null.
     */
    public TeacherListNeedsOfReamrksObject(int num, String needContent, String needDate) {
        this.num = num;
        this.needContent = needContent;
        this.needDate = needDate;

    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNeedContent(String needContent) {
        this.needContent = needContent;
    }

    public void setNeedDate(String needDate) {
        this.needDate = needDate;
    }

    public int getNum() {
        return num;
    }

    public String getNeedContent() {
        return needContent;
    }

    public String getNeedDate() {
        return needDate;
    }
}
