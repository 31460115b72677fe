/*
 * Serializable holder for one circular entry: an int id plus title, description, author name and
 * date, all kept as strings. Values come in through the five-argument constructor or the setters,
 * and the getters return them unchanged, with no parsing of CirDate.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherSelfCircularListObject implements Serializable {

    int Cirid;
    String CirTitale;
    String CirDesc;
    String CirByName;
    String CirDate;

    public TeacherSelfCircularListObject() {
    }

    /**
     * Parameters differ from the fields only in the case of their first letter, so the bare
     * assignments reach the fields; a parameter renamed to exactly match a field would turn its
     * line into a self-assignment.
     */
    public TeacherSelfCircularListObject(int cirid, String cirTitale, String cirDesc, String cirByName, String cirDate) {
        Cirid = cirid;
        CirTitale = cirTitale;
        CirDesc = cirDesc;
        CirByName = cirByName;
        CirDate = cirDate;
    }

    public void setCirid(int cirid) {
        Cirid = cirid;
    }

    public int getCirid() {
        return Cirid;
    }

    public void setCirTitale(String cirTitale) {
        CirTitale = cirTitale;
    }

    public String getCirTitale() {
        return CirTitale;
    }

    public void setCirDesc(String cirDesc) {
        CirDesc = cirDesc;
    }

    public String getCirDesc() {
        return CirDesc;
    }

    public void setCirByName(String cirByName) {
        CirByName = cirByName;
    }

    public String getCirByName() {
        return CirByName;
    }

    public void setCirDate(String cirDate) {
        CirDate = cirDate;
    }

    public String getCirDate() {
        return CirDate;
    }
}
