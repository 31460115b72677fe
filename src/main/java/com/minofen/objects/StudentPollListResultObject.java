/*
 * Serializable record for one poll option result. It pairs an option's id, text and vote total
 * with the poll id, the poll title, an answer value, and two ids held as strings. The
 * eight-argument constructor sets every field, and the setters and getters store and return values
 * unchanged, with no counting or validation.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentPollListResultObject implements Serializable{
	
	int pollOptId,pollOptTotalVott;
	String poolOpt;
	int pollAnswer;
	/**
	 * These two ids are Strings while pollId and pollOptId are ints, so comparing them with the
	 * int ids needs a conversion by the caller.
	 */
	String pollVottedId,pollStudentId;
	int pollId;
	String pollTitale;
	
	
	
	
	public StudentPollListResultObject() {
	}
	/**
	 * pollId comes first in the arguments though it is declared later; the order is pollId, option
	 * id, vote total, option text, answer, voted id, student id, title.
	 */
	public StudentPollListResultObject(int pollId, int pollOptId,
			int pollOptTotalVott, String poolOpt, int pollAnswer,
			String pollVottedId, String pollStudentId, String pollTitale) {
		super();
		this.pollOptId = pollOptId;
		this.pollOptTotalVott = pollOptTotalVott;
		this.poolOpt = poolOpt;
		this.pollAnswer = pollAnswer;
		this.pollVottedId = pollVottedId;
		this.pollStudentId = pollStudentId;
		this.pollId = pollId;
		this.pollTitale=pollTitale;
	}
	
	public void setPollTitale(String pollTitale) {
		this.pollTitale = pollTitale;
		
	}
	
    public  String getPollTitale(){
		return pollTitale;
    }
	
	public void setPollOptId(int pollOptId) {
		this.pollOptId = pollOptId;
	}
	public void setPollOptTotalVott(int pollOptTotalVott) {
		this.pollOptTotalVott = pollOptTotalVott;
	}
	
	public void setPoolOpt(String poolOpt) {
		this.poolOpt = poolOpt;
	}
	
	public int getPollOptId() {
		return pollOptId;
	}
	
	public int getPollOptTotalVott() {
		return pollOptTotalVott;
	}
	
	public String getPoolOpt() {
		return poolOpt;
	}
	
	
	
	
	public void setPollAnswer(int pollAnswer) {
		this.pollAnswer = pollAnswer;
	}
	public int getPollAnswer() {
		return pollAnswer;
	}
	public void setPollVottedId(String pollVottedId) {
		this.pollVottedId = pollVottedId;
	}
	public String getPollVottedId() {
		return pollVottedId;
	}
	
	
	
	public void setPollStudentId(String pollStudentId) {
		this.pollStudentId = pollStudentId;
	}
	public String getPollStudentId() {
		return pollStudentId;
	}
	public void setPollId(int pollId) {
		this.pollId = pollId;
	}
	public int getPollId() {
		return pollId;
	}

}
