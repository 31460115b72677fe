/*
 * Holds a serializable record of three strings, two int sizes and a public boolean, filled by the
 * six-argument constructor or by setters. Width and height are stored as given. Nothing here
 * compares them or derives the portrait flag from them, so the caller must keep the flag
 * consistent with the sizes.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfGalleryObject implements Serializable{
    String gImage,gName,albumId;
    int imgHight,imgWidth;
    /**
     * The field is public and only a setter is defined for it, so its value is read through the
     * field itself. It defaults to false.
     */
    public boolean isPortraitImage;
    public SchoolListOfGalleryObject() {

    }

    /**
     * Height comes before width here. Both are ints, so swapped arguments compile and flip the
     * stored shape, for example 800 by 600 becoming 600 by 800.
     */
    public SchoolListOfGalleryObject(String gImage, String gName, int imgHight, int imgWidth, String albumId, boolean isPortraitImage) {
        this.gImage = gImage;
        this.gName = gName;
        this.imgHight = imgHight;
        this.imgWidth = imgWidth;
        this.albumId = albumId;
        this.isPortraitImage = isPortraitImage;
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

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
    public String getAlbumId() {
        return albumId;
    }
    public void setPortraitImage(boolean portraitImage) {
        isPortraitImage = portraitImage;
    }

}
