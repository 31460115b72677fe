/*
 * Holds five private strings, each set through the five-argument constructor or its own setter,
 * with no validation and no derived values. The empty constructor leaves every field null.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfDiirectroyObject implements Serializable {
    /**
     * These fields are private, so code outside the class reaches them only through the accessors
     * below.
     */
    private String tename,techPost,techimg,teId,teGender;

    public SchoolListOfDiirectroyObject(){
    }

    /**
     * The id and the gender come last in the parameter list. All five arguments are Strings, so a
     * caller that swaps any two still compiles and stores them in the wrong fields.
     */
    public SchoolListOfDiirectroyObject(String tename, String techPost, String techimg,String teId,String teGender) {
        this.techimg = techimg;
        this.techPost=techPost;
        this.tename=tename;
        this.teId=teId;
        this.teGender = teGender;
    }

    public void setTeId(String teId) {
        this.teId = teId;
    }
    public String getTeId() {
        return teId;
    }
    public void setTename(String tename) {
        this.tename = tename;
    }
    public String getTename() {
        return tename;
    }
    public void setTechPost(String techPost) {
        this.techPost = techPost;
    }
    public String getTechPost() {
        return techPost;
    }
    public void setTechimg(String techimg) {
        this.techimg = techimg;
    }
    public String getTechimg() {
        return techimg;
    }

    public void setTeGender(String teGender) {
        this.teGender = teGender;
    }
    public String getTeGender() {
        return teGender;
    }
}
