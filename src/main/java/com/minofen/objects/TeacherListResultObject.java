/*
 * Holds one result entry: an id, a standard and a class as text, a date, the teacher name and
 * attachment details (image path, file type, downloadPdf). The seven-argument constructor sets
 * every field except downloadPdf, which stays null until setDownloadPdf is called. Otherwise the
 * accessors only store and return values.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListResultObject implements Serializable {

    /**
     * resultSatnderd and resultClass are both free text, with nothing linking one to the other.
     */
    String  resultClass, resultSatnderd, ImagePath, Teachername, Filetype, downloadPdf,resultDate;
    int addresultId;

    /**
     * The constructor takes the standard before the class, the reverse of their declaration order.
     * Both are Strings, so swapping them compiles.
     */
    public TeacherListResultObject(int addresultId, String resultSatnderd, String resultClass,String resultDate, String teachername, String imagePath, String filetype) {
        this.addresultId = addresultId;
        this.resultSatnderd = resultSatnderd;
        this.resultClass = resultClass;
        this.resultDate = resultDate;
        this.Teachername = teachername;
        this.ImagePath = imagePath;
        this.Filetype = filetype;
    }

    /**
     * Leaves addresultId at 0 and every String, including downloadPdf, null.
     */
    public TeacherListResultObject() {

    }


    public void setAddresultId(int addresultId) {
        this.addresultId = addresultId;
    }

    public int getAddresultId() {

        return addresultId;
    }

    public void setResultSatnderd(String resultSatnderd) {
        this.resultSatnderd = resultSatnderd;
    }

    public String getResultSatnderd() {
        return resultSatnderd;
    }

    public void setResultClass(String resultClass) {
        this.resultClass = resultClass;
    }

    public String getResultClass() {
        return resultClass;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public String getResultDate() {
        return resultDate;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }


    public String getImagePath() {
        return ImagePath;
    }

    public void setTeachername(String Teachername) {
        this.Teachername = Teachername;
    }

    public String getTeachername() {
        return Teachername;
    }

    public void setFiletype(String Filetype) {
        this.Filetype = Filetype;
    }

    public String getFiletype() {
        return Filetype;
    }

    public void setDownloadPdf(String downloadPdf) {
        this.downloadPdf = downloadPdf;
    }

    public String getDownloadPdf() {
        return downloadPdf;
    }
}
