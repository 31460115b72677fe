/*
 * Carries one circular: title, content, date, teacher name, ids for the circular, class and
 * section, the class name, and the attachment's link, file type and image path. It is a
 * serializable holder set through the eleven-argument constructor or setters and read back
 * unchanged. It does no parsing of the date and no checks on the file type.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListCircularObject implements Serializable {

    String Title;
    String Content;
    /**
     * A String named Date, not java.util.Date, so any date arithmetic needs parsing by the caller.
     */
    String Date;
    String techerName;
    int circularId;
    /**
     * The attachment is held as a String reference next to cirFiletype and cirImagePath; nothing
     * here keeps the three consistent with each other.
     */
    String cirdownloadPdf;
    String cirFiletype;
    String  cirImagePath;
   /**
    * Declared before circalssId, but the constructor takes the class id first.
    */
   int  cirsectionId;
    int circalssId;

    String cirClassname;



    public StudentListCircularObject() {
    }

    /**
     * The class id comes sixth and the section id seventh, the reverse of their field order. Both
     * are ints, so swapping them compiles and stores, for example, class 5 as the section id and
     * section 2 as the class id.
     */
    public StudentListCircularObject(String title, String content, String date, String techerName, int circularId, int circalssId,int cirsectionId, String cirdownloadPdf, String cirFiletype, String cirImagePath , String cirClassname) {
        this.Title = title;
        this.Content = content;
        this.Date = date;
        this.techerName =techerName;
        this.circularId=circularId;
        this.cirdownloadPdf = cirdownloadPdf;
        this.cirFiletype = cirFiletype;
        this.cirImagePath=cirImagePath;
        this.cirsectionId=cirsectionId;
        this.circalssId=circalssId;
        this.cirClassname=cirClassname;
    }

    public void setCircularId(int circularId) {
        this.circularId = circularId;
    }

    public int getCircularId() {
        return circularId;
    }



    public void setCirsectionId(int cirsectionId) {
        this.cirsectionId = cirsectionId;
    }

    public int getCirsectionId() {
        return cirsectionId;
    }

    public void setCircalssId(int circalssId) {
        this.circalssId = circalssId;
    }

    public int getCircalssId() {
        return circalssId;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDate() {
        return Date;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContent() {
        return Content;
    }

    public void setCirFiletype(String cirFiletype) {
        this.cirFiletype = cirFiletype;
    }

    public String getCirFiletype() {
        return cirFiletype;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTecherName(String techerName) {
        this.techerName = techerName;
    }

    public String getTecherName() {
        return techerName;
    }


    public void setCirdownloadPdf(String cirdownloadPdf) {
        this.cirdownloadPdf = cirdownloadPdf;
    }

    public String getCirdownloadPdf() {
        return cirdownloadPdf;
    }

    public void setCirImagePath(String cirImagePath) {
        this.cirImagePath = cirImagePath;
    }

    public String getCirImagePath() {
        return cirImagePath;
    }


    public void setCirClassname(String cirClassname) {
        this.cirClassname = cirClassname;
    }

    public String getCirClassname() {
        return cirClassname;
    }


}
