/*
 * Holds one circular: title, content, date, techerName, the int circularId, int class and section
 * ids, plus cirdownloadPdf, cirFiletype, cirImagePath and cirClassName. Fields are filled by the
 * eleven-argument constructor or by setters after the empty one. Getters return the values
 * unchanged.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListCircularObject implements Serializable {
    /**
     * Date is a String field here, so inside this class the name Date means this field.
     * java.util.Date is not imported.
     */
    String Title, Content, Date,techerName,cirdownloadPdf,cirFiletype,cirImagePath,cirClassName;
    /**
     * An id that was never set reads 0, the same as a stored 0.
     */
    int circularId,cirteClassId,cirteSectionId;

    public TeacherListCircularObject() {
    }

    /**
     * The three int ids sit in the middle of the argument list, after techerName and before
     * cirdownloadPdf. The body assigns fields in a different order, which changes nothing because
     * each write is independent.
     */
    public TeacherListCircularObject(String title, String content, String date, String techerName, int circularId, int cirteClassId, int cirteSectionId, String cirdownloadPdf, String cirFiletype, String cirImagePath, String cirClassName) {
        // Title, Content and Date are capitalised, so they need no this. to tell them apart from
        // the lower-case parameters.
        Title = title;
        Content = content;
        Date = date;
        this.techerName = techerName;
        this.circularId = circularId;
        this.cirdownloadPdf = cirdownloadPdf;
        this.cirFiletype = cirFiletype;
        this.cirImagePath = cirImagePath;
        this.cirClassName = cirClassName;
        this.cirteClassId = cirteClassId;
        this.cirteSectionId = cirteSectionId;
    }

    public String getContent() {
        return Content;
    }

    public String getDate() {
        return Date;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTecherName() {
        return techerName;
    }

    public void setTecherName(String techerName) {
        this.techerName = techerName;
    }

    public void setCircularId(int circularId) {
        this.circularId = circularId;
    }

    public int getCircularId() {
        return circularId;
    }

    public void setCirdownloadPdf(String cirdownloadPdf) {
        this.cirdownloadPdf = cirdownloadPdf;
    }

    public String getCirdownloadPdf() {
        return cirdownloadPdf;
    }

    public void setCirFiletype(String cirFiletype) {
        this.cirFiletype = cirFiletype;
    }

    public String getCirFiletype() {
        return cirFiletype;
    }

    public void setCirImagePath(String cirImagePath) {
        this.cirImagePath = cirImagePath;
    }

    public String getCirImagePath() {
        return cirImagePath;
    }

    public void setCirClassName(String cirClassName) {
        this.cirClassName = cirClassName;
    }

    public String getCirClassName() {
        return cirClassName;
    }

    public void setCirteClassId(int cirteClassId) {
        this.cirteClassId = cirteClassId;
    }

    public int getCirteClassId() {
        return cirteClassId;
    }

    public void setCirteSectionId(int cirteSectionId) {
        this.cirteSectionId = cirteSectionId;
    }

    public int getCirteSectionId() {
        return cirteSectionId;
    }
}
