/*
 * Holds one rider-and-horse entry as Gson fills it from the Riders answer, matching field names to
 * JSON keys. Two fields, classId and updated, are never in that answer and are set by the app
 * itself.
 */
package com.welnelin.livescoresteward.modals;

import java.util.List;

/**
 * A rider and horse entered in a class. HorseStatus true is a passed gear check; false with a
 * non-zero GearCheckProblemID is a failed one. HorseImages holds the addresses of the photos the
 * server keeps. classId and updated are kept locally only.
 */
public class CompetitionEntryModal {

    /**
     * The entry's id, sent as CompID in status and check-in submissions and as CompId in image
     * uploads.
     */
    private int CompID;
    private String RiderName;
    private int BodyNo;
    private String HorseName;
    private String Ring;
    /**
     * The ring id that the submit and upload calls send along with the entry.
     */
    private int RingID;
    private String CompetitionTime;
    private boolean CheckedIn;
    private boolean HorseStatus;
    /**
     * Refers to a GearCheckProblem by its id; 0 means no problem is recorded.
     */
    private int GearCheckProblemID;
    /**
     * Gson leaves this null when the answer has no HorseImages key.
     */
    private List<String> HorseImages;
    private int classId;
    /**
     * Starts false, the Java default; it is not filled from the server.
     */
    private boolean updated;

    public int getCompID() {
        return CompID;
    }

    public void setCompID(int CompID) {
        this.CompID = CompID;
    }

    public String getRiderName() {
        return RiderName;
    }

    public void setRiderName(String RiderName) {
        this.RiderName = RiderName;
    }

    public int getBodyNo() {
        return BodyNo;
    }

    public void setBodyNo(int BodyNo) {
        this.BodyNo = BodyNo;
    }

    public String getHorseName() {
        return HorseName;
    }

    public void setHorseName(String HorseName) {
        this.HorseName = HorseName;
    }

    public String getRing() {
        return Ring;
    }

    public void setRing(String Ring) {
        this.Ring = Ring;
    }

    public int getRingID() {
        return RingID;
    }

    public void setRingID(int RingID) {
        this.RingID = RingID;
    }

    public String getCompetitionTime() {
        return CompetitionTime;
    }

    public void setCompetitionTime(String CompetitionTime) {
        this.CompetitionTime = CompetitionTime;
    }

    public boolean isCheckedIn() {
        return CheckedIn;
    }

    public void setCheckedIn(boolean CheckedIn) {
        this.CheckedIn = CheckedIn;
    }

    public boolean isHorseStatus() {
        return HorseStatus;
    }

    public void setHorseStatus(boolean HorseStatus) {
        this.HorseStatus = HorseStatus;
    }

    public int getGearCheckProblemID() {
        return GearCheckProblemID;
    }

    public void setGearCheckProblemID(int GearCheckProblemID) {
        this.GearCheckProblemID = GearCheckProblemID;
    }

    public List<String> getHorseImages() {
        return HorseImages;
    }

    public void setHorseImages(List<String> HorseImages) {
        this.HorseImages = HorseImages;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
