/*
 * Holds a serializable record of three int ids, two strings and a mutable boolean flag, created
 * whole by the six-argument constructor or empty and filled by setters. Nothing here checks that
 * the ids are positive or unique, so the 0 left by the empty constructor looks the same as a real
 * id of 0.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfSectionObject  implements Serializable
    {
      public SchoolListOfSectionObject(){
      }
    /**
     * The three leading ints share a type, and so do the two strings. Swapping the section, class
     * and teacher ids, or the name and the alias, compiles and silently mislabels the record.
     */
    public SchoolListOfSectionObject(int sectionId, int classId, int sectionTeacherId, String sectionName, String sectionAlies,boolean checkb)
    {
        SectionId = sectionId;
        ClassId = classId;
        SectionTeacherId = sectionTeacherId;
        SectionName = sectionName;
        SectionAlies = sectionAlies;
        checkbox = checkb;
    }
    int SectionId,ClassId,SectionTeacherId;
    String SectionName,SectionAlies;
    /**
     * A plain boolean, false when unset; the last constructor argument seeds it.
     */
    boolean checkbox;

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
    public void setClassId(int classId) {
        ClassId = classId;
    }
    public void setSectionAlies(String sectionAlies) {
        SectionAlies = sectionAlies;
    }
    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }
    public void setSectionTeacherId(int sectionTeacherId) { SectionTeacherId = sectionTeacherId; }

    public int getClassId() {
        return ClassId;
    }
     public int getSectionId() {
       return SectionId;
  }
    public int getSectionTeacherId() { return SectionTeacherId;  }

    public String getSectionAlies() {
        return SectionAlies;
    }
    public String getSectionName() {
        return SectionName;
    }
    public boolean isCheckbox() {
        return checkbox;
    }
    public void setCheckbox(boolean checked) {
        checkbox = checked;
    }

}
