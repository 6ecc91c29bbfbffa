/*
 * Holds a profile's area of work and job title, its chosen interests and music items as
 * THYKeyValue entries, an option count for each list, and a modified flag. Every field has a plain
 * getter and setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYInterestInfo implements Serializable
{
    private THYKeyValue areaOfWork;
    private THYKeyValue jobTitle;
    /**
     * interestOptionCount is stored on its own; no code here keeps it in step with the size of
     * this list, and the same holds for musicOptionCount and musicList.
     */
    private ArrayList<THYKeyValue> interestList;
    private int interestOptionCount;
    private ArrayList<THYKeyValue> musicList;
    private int musicOptionCount;
    /**
     * Changes only through setModified; none of the other setters touch it.
     */
    private boolean modified;


    public THYKeyValue getAreaOfWork()
    {
        return areaOfWork;
    }

    public void setAreaOfWork(THYKeyValue areaOfWork)
    {
        this.areaOfWork = areaOfWork;
    }

    public ArrayList<THYKeyValue> getInterestList()
    {
        return interestList;
    }

    public void setInterestList(ArrayList<THYKeyValue> interestList)
    {
        this.interestList = interestList;
    }

    public int getInterestOptionCount()
    {
        return interestOptionCount;
    }

    public void setInterestOptionCount(int interestOptionCount)
    {
        this.interestOptionCount = interestOptionCount;
    }

    public THYKeyValue getJobTitle()
    {
        return jobTitle;
    }

    public void setJobTitle(THYKeyValue jobTitle)
    {
        this.jobTitle = jobTitle;
    }

    public ArrayList<THYKeyValue> getMusicList()
    {
        return musicList;
    }

    public void setMusicList(ArrayList<THYKeyValue> musicList)
    {
        this.musicList = musicList;
    }

    public int getMusicOptionCount()
    {
        return musicOptionCount;
    }

    public void setMusicOptionCount(int musicOptionCount)
    {
        this.musicOptionCount = musicOptionCount;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified)
    {
        this.modified = modified;
    }
}
