/*
 * Holds one dashboard entry of a name and two int values, set and read only through setters and
 * getters. No constructor is declared, so Java supplies the no-argument one, and the ints start at
 * 0 while the name starts at null until set.
 */
package com.minofen.objects;

import java.io.Serializable;

public class PrincipleDashboradModuleObject implements Serializable {

    String principleModuleName;

    /**
     * Both ints default to 0, so a record whose count was never set reads as 0, indistinguishable
     * from an explicit 0.
     */
    int principleModuleImage,prinicipleNoticount;


    public void setPrincipleModuleName(String principleModuleName) {
        this.principleModuleName = principleModuleName;
    }

    public int getPrincipleModuleImage()
    {
        return principleModuleImage;
    }

    public void setPrincipleModuleImage(int principleModuleImage)
    {
        this.principleModuleImage=principleModuleImage;
    }

    public int getPrinicipleNoticount()
    {
        return prinicipleNoticount;
    }

    public void setPrinicipleNoticount(int prinicipleNoticount)
    {
        this.prinicipleNoticount=prinicipleNoticount;
    }


    public String getPrincipleModuleName() {
        return principleModuleName;
    }


}
