package com.welnelin.livescoresteward.modals;

/**
 * A class of an event. The field names are the server's JSON keys and the Room columns; eventId
 * is set locally so that the stored classes can be read back per event.
 */
public class ClassModal {

    private int ClassID;
    private String ClassNumber;
    private String ClassTitle;
    private String EventType;
    private int eventId;

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int ClassID) {
        this.ClassID = ClassID;
    }

    public String getClassNumber() {
        return ClassNumber;
    }

    public void setClassNumber(String ClassNumber) {
        this.ClassNumber = ClassNumber;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassTitle(String ClassTitle) {
        this.ClassTitle = ClassTitle;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String EventType) {
        this.EventType = EventType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
