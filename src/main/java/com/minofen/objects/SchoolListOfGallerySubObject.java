/*
 * Holds a serializable record of three strings and two int sizes, filled through the five-argument
 * constructor or setters. It has the same image, name and size accessors as
 * SchoolListOfGalleryObject, but carries its own id string instead of an album id and has no
 * portrait flag.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfGallerySubObject implements Serializable{
    String gImage,gName,gImgId;
    int imgHight,imgWidth;
    public SchoolListOfGallerySubObject() {

    }

    /**
     * Height precedes width and both are ints, so swapped arguments compile silently. The empty
     * constructor leaves both sizes at 0.
     */
    public SchoolListOfGallerySubObject(String gImage, String gName, int imgHight, int imgWidth, String gImgId) {
        this.gImage = gImage;
        this.gName = gName;
        this.imgHight = imgHight;
        this.imgWidth = imgWidth;
        this.gImgId = gImgId;
    }

    public void setgImage(String gImage) {
        this.gImage = gImage;
    }
    public String getgImage() {
        return gImage;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }
    public String getgName() {
        return gName;
    }

    public void setImgHight(int imgHight) {
        this.imgHight = imgHight;
    }
    public int getImgWidth() { return imgWidth; }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }
    public int getImgHight() {
        return imgHight;
    }

    public void setgImgId(String gImgId) {
        this.gImgId = gImgId;
    }
    public String getgImgId() {
        return gImgId;
    }


}
