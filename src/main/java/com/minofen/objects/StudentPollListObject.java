/*
 * Serializable holder for one row of a poll list: a poll id, teacher and school ids, a title, the
 * teacher's name, and the poll date kept as three separate strings. The eight-argument constructor
 * sets all of them. The no-argument constructor leaves ints at 0 and strings null for the setters
 * to fill.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentPollListObject implements Serializable{
	
	
	/**
	 * The fields are package-private, so classes in the same package can change them without the
	 * setters.
	 */
	int  Pollid,PollTeacherId,PollSchoolId;
	String PollTitle,PollByTeachername,PollDate,PollDateMounth,PollDatenum;
	
	
	/**
	 * In the argument order pollDatenum comes before pollDateMounth; both are Strings, so swapping
	 * them compiles without error.
	 */
	public StudentPollListObject(int pollid, int pollTeacherId,
			int pollSchoolId, String pollTitle, String pollByTeachername,
			String pollDate, String pollDatenum, String pollDateMounth) {
		super();
		Pollid = pollid;
		PollByTeachername = pollByTeachername;
		PollDate = pollDate;
		PollDateMounth = pollDateMounth;
		PollDatenum = pollDatenum;
		PollTeacherId = pollTeacherId;
		PollTitle = pollTitle;
		PollSchoolId = pollSchoolId;
	}
	
	public StudentPollListObject(){	
	}
	
    public void setPollTitle(String pollTitle) {
		this.PollTitle = pollTitle;
		
	}
	
    public  String getPollTitle(){
		return PollTitle;
    }
	
	
    public void setPollid(int pollid) {
		Pollid = pollid;
	}
	
    public  int getPollid(){
		return Pollid;
    }
	
	
	public void setPollDate(String pollDate) {
		PollDate= pollDate;
	}
	
    public  String getPollDate(){
		return PollDate;
    }
    
	
	public void setPollDatenum(String pollDatenum) {
		PollDatenum = pollDatenum;
	}
	
    public  String getPollDatenum(){
		return PollDatenum;
    }
	
	
	public void setPollDateMounth(String polldateMouth) {
		this.PollDateMounth = polldateMouth;
	}
	
    public String getPollDateMounth(){
		return PollDateMounth;
    }
		
	
	public void setPollByTeachername(String pollByTeachername) {
		PollByTeachername = pollByTeachername;
	}
	
	public void setPollTeacherId(int pollTeacherId) {
		PollTeacherId = pollTeacherId;
	}
	public  int getPollTeacherId(){
		return PollTeacherId;
	}
	
    public  String getPollByTeachername(){
		return PollByTeachername;
    }
	
	
	public void setPollSchoolId(int pollSchoolId) {
		this.PollSchoolId = pollSchoolId;
		
	}
	
    public  int getPollSchoolId(){
		return  PollSchoolId;
    }
}
