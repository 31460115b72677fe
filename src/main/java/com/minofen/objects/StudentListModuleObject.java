/*
 * Describes one module entry by a name, an int image value, a position and a notification count.
 * It has plain getters and setters, and notiCount starts at 0.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListModuleObject implements Serializable {
	String name;
	int image,moduelPos,notiCount=0;
	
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
