/*
 * Holds one recorded gear check or check-in of an entry, in the fields that the status and
 * check-in submissions carry, plus ids and times. Its dates are java.util.Date, the type
 * DateTypeConverter turns to and from milliseconds.
 */
package com.welnelin.livescoresteward.modals;

import java.util.Date;

/**
 * A recorded gear check of one competition entry.
 */
public class GearCheckStatus {

    private int GearCheckStatusID;
    private int CompID;
    private int GearCheckProblemID;
    /**
     * True is a passed check; when false, GearCheckProblemID gives the reason.
     */
    private boolean HorseStatus;
    private int UserID;
    /**
     * When the check was recorded; null if it was never set.
     */
    private Date RecordedOn;
    /**
     * The check-in flag, kept apart from HorseStatus, as the separate check-in submission sends
     * it.
     */
    private boolean CheckIn;
    /**
     * Set along with CheckIn; it stays null if no check-in time was given.
     */
    private Date CheckInDateTime;
    private int RingID;
    private int ClassID;

    public int getGearCheckStatusID() {
        return GearCheckStatusID;
    }

    public void setGearCheckStatusID(int GearCheckStatusID) {
        this.GearCheckStatusID = GearCheckStatusID;
    }

    public int getCompID() {
        return CompID;
    }

    public void setCompID(int CompID) {
        this.CompID = CompID;
    }

    public int getGearCheckProblemID() {
        return GearCheckProblemID;
    }

    public void setGearCheckProblemID(int GearCheckProblemID) {
        this.GearCheckProblemID = GearCheckProblemID;
    }

    public boolean isHorseStatus() {
        return HorseStatus;
    }

    public void setHorseStatus(boolean HorseStatus) {
        this.HorseStatus = HorseStatus;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public Date getRecordedOn() {
        return RecordedOn;
    }

    public void setRecordedOn(Date RecordedOn) {
        this.RecordedOn = RecordedOn;
    }

    public boolean isCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(boolean CheckIn) {
        this.CheckIn = CheckIn;
    }

    public Date getCheckInDateTime() {
        return CheckInDateTime;
    }

    public void setCheckInDateTime(Date CheckInDateTime) {
        this.CheckInDateTime = CheckInDateTime;
    }

    public int getRingID() {
        return RingID;
    }

    public void setRingID(int RingID) {
        this.RingID = RingID;
    }

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int ClassID) {
        this.ClassID = ClassID;
    }
}
