/*
 * Serializable holder for one poll option row: the poll id and title, an option id with its text
 * and its pollOptTotalVott count, plus pollAnsweOptId and pollAnswer. Instances are either built
 * whole through the seven-argument constructor or created empty and filled through setters. No
 * method validates or derives anything; each getter returns exactly what was last stored.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherPollListResultObject implements Serializable {

    int pollId;
    int pollOptId;
    int pollOptTotalVott;
    String poolOpt;
    /**
     * Unlike pollOptId this is a String, so matching it against an option id needs a conversion by
     * the caller.
     */
    String pollAnsweOptId;
    int pollAnswer;
    String pollTitale;

    /**
     * Leaves every int at 0 and every String null until the setters run.
     */
    public TeacherPollListResultObject() {
    }

    /**
     * Parameters follow the field declaration order and are stored as given, so null strings pass
     * through unchanged.
     */
    public TeacherPollListResultObject(int pollId, int pollOptId, int pollOptTotalVott, String poolOpt, String pollAnsweOptId, int pollAnswer, String pollTitale) {
        this.pollId = pollId;
        this.pollOptId = pollOptId;
        this.pollOptTotalVott = pollOptTotalVott;
        this.poolOpt = poolOpt;
        this.pollAnsweOptId = pollAnsweOptId;
        this.pollAnswer = pollAnswer;
        this.pollTitale = pollTitale;
    }

    public void setPollTitale(String pollTitale) {
        this.pollTitale = pollTitale;
    }

    public String getPollTitale() {
        return pollTitale;
    }

    public void setPollAnswer(int pollAnswer) {
        this.pollAnswer = pollAnswer;
    }

    public int getPollAnswer() {
        return pollAnswer;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public int getPollId() {
        return pollId;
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

    public void setPollAnsweOptId(String pollAnsweOptId) {
        this.pollAnsweOptId = pollAnsweOptId;
    }

    public String getPollAnsweOptId() {
        return pollAnsweOptId;
    }
}
