/*
 * Holds one event as Gson fills it from the Events answer, matching field names to JSON keys.
 * EventsAdapter shows its name and dates and filters on the name.
 */
package com.welnelin.livescoresteward.modals;

/**
 * An event assigned to the steward. A NominateEventID of 0 means the event has classes to pick.
 */
public class EventModal {

    private int EventID;
    private String EventName;
    private int NominateEventID;
    /**
     * Kept as the server's text; EventsAdapter shows it unparsed, next to EndDate.
     */
    private String StartDate;
    private String EndDate;

    public int getEventID() {
        return EventID;
    }

    public void setEventID(int EventID) {
        this.EventID = EventID;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String EventName) {
        this.EventName = EventName;
    }

    public int getNominateEventID() {
        return NominateEventID;
    }

    public void setNominateEventID(int NominateEventID) {
        this.NominateEventID = NominateEventID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
}
