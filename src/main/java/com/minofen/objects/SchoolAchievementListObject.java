/*
 * Holds a serializable record of one int id and three strings, set either through the
 * four-argument constructor or one at a time through the setters. The no-argument constructor
 * leaves the id at 0 and every string null, and nothing here checks the form of the image string.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolAchievementListObject implements Serializable{
    int achievemnetId;
    String achievemnetName;
    String achievemnetDesc;
    String achievemnetImage;

    public SchoolAchievementListObject() {

    }

    /**
     * Each argument is copied to the field of the same name. Three of them are Strings, so the
     * compiler will not catch a call that mixes up name, description and image.
     */
    public SchoolAchievementListObject(int achievemnetId, String achievemnetName, String achievemnetDesc, String achievemnetImage) {
        this.achievemnetId = achievemnetId;
        this.achievemnetName = achievemnetName;
        this.achievemnetDesc = achievemnetDesc;
        this.achievemnetImage = achievemnetImage;
    }

    public void setAchievemnetId(int achievemnetId) {
        this.achievemnetId = achievemnetId;
    }
    public int getAchievemnetId() {
        return achievemnetId;
    }
    public void setAchievemnetName(String achievemnetName) {
        this.achievemnetName = achievemnetName;
    }
    public String getAchievemnetName() {
        return achievemnetName;
    }
    public void setAchievemnetDesc(String achievemnetDesc) {
        this.achievemnetDesc = achievemnetDesc;
    }
    public String getAchievemnetDesc() {
        return achievemnetDesc;
    }
    public void setAchievemnetImage(String achievemnetImage) {
        this.achievemnetImage = achievemnetImage;
    }
    public String getAchievemnetImage() {
        return achievemnetImage;
    }
    
}
