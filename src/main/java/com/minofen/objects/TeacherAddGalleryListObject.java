/*
 * Serializable holder for an album's name, path and int id. The two-argument constructor sets only
 * the name and path, leaving AlbumId at 0 until setAlbumId is called.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherAddGalleryListObject implements Serializable{
	int AlbumId;
	String AlbumName,AlbumPathname;
	
	public TeacherAddGalleryListObject() {
	}

	public TeacherAddGalleryListObject(String albumName,String albumPathname) {
		super();
		this.AlbumName=albumName;
		this.AlbumPathname=albumPathname;
	}
	
	public void setAlbumId(int albumId) {
		this.AlbumId=albumId;
	}

	public int getAlbumId() {
		return AlbumId;
	}

	public void setAlbumName(String albumName) {
		this.AlbumName=albumName;
	}
	public String getAlbumName() {
		return AlbumName;
	}

	
	public void setAlbumPathname(String albumPathname) {
		this.AlbumPathname=albumPathname;
		}

	public String getAlbumPathname() {
		return AlbumPathname;
	}
}
