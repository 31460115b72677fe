/*
 * Holds one classwork entry. Subject, Decription, Date, Teachername, Filetype, classworkDate,
 * classworkmounth, classworkClassname and downloadTrack are text, and classworkId, class id and
 * section id are ints. The twelve-argument constructor fills every field except ImagePath, which
 * only setImagePath writes, so getImagePath reads null until that setter runs. Getters and setters
 * pass values through unchanged.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListClassworkObject implements Serializable {

    /**
     * Date and classworkDate are separate String fields, each with its own accessors, and neither
     * is derived from the other.
     */
    String Subject, Decription, Date, Teachername, ImagePath, Filetype,classworkDate,classworkmounth,classworkClassname,downloadTrack;
    /**
     * Each int id reads 0 if never set.
     */
    int classworkId,classworkClassId,classworkSectionId;

    public TeacherListClassworkObject() {

    }

    /**
     * The parameters put Teachername before Date, the reverse of the field order. Both are
     * Strings, so a call written from the field list would swap them without a compile error.
     */
    public TeacherListClassworkObject(String Subject, String Decription, String Teachername, String Date, int classworkId, int classworkClassId, int classworkSectionId, String Filetype, String classworkDate, String classworkmounth, String classworkClassname, String downloadTrack) {
        // The capitalised fields share names with the capitalised parameters, so this. is required
        // here. Without it each parameter would be assigned to itself and the field would stay
        // null.
        this.Subject = Subject;
        this.Decription = Decription;
        this.Date = Date;
        this.Teachername = Teachername;
        this.classworkId = classworkId;

        this.Filetype = Filetype;
        this.classworkDate = classworkDate;
        this.classworkmounth = classworkmounth;
        this.classworkClassId = classworkClassId;
        this.classworkSectionId = classworkSectionId;
        this.classworkClassname = classworkClassname;
        this.downloadTrack = downloadTrack;
    }

    public String getDate() {
        return Date;
    }

    public String getDecription() {
        return Decription;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTeachername() {
        return Teachername;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDecription(String decription) {
        Decription = decription;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTeachername(String teachername) {
        Teachername = teachername;
    }

    public void setClassworkId(int classworkId) {
        this.classworkId = classworkId;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setFiletype(String filetype) {
        Filetype = filetype;
    }

    public String getFiletype() {
        return Filetype;
    }

    public void setClassworkDate(String classworkDate) {
        this.classworkDate = classworkDate;
    }

    public String getClassworkDate() {
        return classworkDate;
    }

    public void setClassworkmounth(String classworkmounth) {
        this.classworkmounth = classworkmounth;
    }

    public String getClassworkmounth() {
        return classworkmounth;
    }

    public int getClassworkId() {
        return classworkId;
    }

    public void setClassworkClassId(int classworkClassId) {
        this.classworkClassId = classworkClassId;
    }

    public int getClassworkClassId() {
        return classworkClassId;
    }

    public void setClassworkSectionId(int classworkSectionId) {
        this.classworkSectionId = classworkSectionId;
    }

    public int getClassworkSectionId() {
        return classworkSectionId;
    }

    public void setClassworkClassname(String classworkClassname) {
        this.classworkClassname = classworkClassname;
    }

    public String getClassworkClassname() {
        return classworkClassname;
    }

    public void setDownloadTrack(String downloadTrack) {
        this.downloadTrack = downloadTrack;
    }

    public String getDownloadTrack() {
        return downloadTrack;
    }


}
