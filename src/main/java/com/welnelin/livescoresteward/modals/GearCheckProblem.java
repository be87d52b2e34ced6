/*
 * Holds one gear-check failure reason, filled by Gson from the Problems answer of an event.
 */
package com.welnelin.livescoresteward.modals;

/**
 * A reason a horse can fail its gear check.
 */
public class GearCheckProblem {

    /**
     * The same id that CompetitionEntryModal and GearCheckStatus carry as GearCheckProblemID.
     */
    private int GearCheckProblemID;
    private String ProblemName;

    public int getGearCheckProblemID() {
        return GearCheckProblemID;
    }

    public void setGearCheckProblemID(int GearCheckProblemID) {
        this.GearCheckProblemID = GearCheckProblemID;
    }

    public String getProblemName() {
        return ProblemName;
    }

    public void setProblemName(String ProblemName) {
        this.ProblemName = ProblemName;
    }
}
