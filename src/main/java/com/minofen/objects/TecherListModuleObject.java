/*
 * Serializable holder for one entry of a module list: a name, an int image value, a notification
 * count and moduelPos. It has no constructor of its own, so callers create it empty and fill it
 * through the setters.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TecherListModuleObject implements Serializable {

    String name;
    int image;
    /**
     * Starts at 0, so an object never given setNotiCount reports zero.
     */
    int notiCount=0;
    int moduelPos;

    public String getName() {
        return name;
    }

    public int getNotiCount() {
        return notiCount;
    }

    public int getImage() {
        return image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotiCount(int notiCount) {
        this.notiCount = notiCount;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setModuelPos(int moduelPos) {
        this.moduelPos = moduelPos;
    }

    public int getModuelPos() {
        return moduelPos;
    }
}
