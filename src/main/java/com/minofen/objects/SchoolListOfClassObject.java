/*
 * Holds a serializable record of three ints, one string and a mutable boolean flag. The
 * five-argument constructor builds it whole; the empty one leaves it at 0, null and false, to be
 * filled through the setters.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfClassObject  implements Serializable
    {
      public SchoolListOfClassObject(){
      }
    /**
     * The fifth argument seeds the checkbox flag. The three int parameters share a type, so
     * swapping the numeric value and the teacher id compiles unnoticed.
     */
    public SchoolListOfClassObject(int classid, String className, int classNumeric, int classTeacherId, boolean checkb)
    {
        Classid = classid;
        ClassName = className;
        ClassNumeric = classNumeric;
        ClassTeacherId = classTeacherId;
        checkbox = checkb;
    }
    int Classid,ClassNumeric,ClassTeacherId;
    String ClassName;
    /**
     * A plain boolean, so it is false, never null, when not set. It can be overwritten at any time
     * through setCheckbox.
     */
    boolean checkbox;

    public void setClassid(int classid) {
        Classid = classid;
    }
    public void setClassName(String className) {
        ClassName = className;
    }
    public void setClassNumeric(int classNumeric) {
        ClassNumeric = classNumeric;
    }

    public void setClassTeacherId(int classTeacherId) {
        ClassTeacherId = classTeacherId;
    }

    public int getClassid() {
        return Classid;
    }
    public int getClassNumeric() {
        return ClassNumeric;
    }
    public int getClassTeacherId() {
        return ClassTeacherId;
    }
    public String getClassName() {
        return ClassName;
    }

    public boolean isCheckbox() {
        return checkbox;
    }
    public void setCheckbox(boolean checked) {
        checkbox = checked;
    }

}
