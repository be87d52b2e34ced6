/*
 * Lists the checked-in competition entries vertically. The constructor keeps only entries whose
 * isCheckedIn() is true, and the adapter receives that filtered list with the problem names and
 * gear check problems. Tapping an entry's view action closes this dialog and opens
 * HorseImagesDialog for that entry, passing the filtered list along, so closing the images returns
 * to the same riders.
 */
package com.welnelin.livescoresteward.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.adapters.SubmittedRiderAdapter;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;

import java.util.ArrayList;
import java.util.List;

public class SubmittedRidersDialog extends Dialog {

    AppCompatButton closeBtn;
    List <CompetitionEntryModal> competitionEntryModals;
    RecyclerView recyclerView;
    List <GearCheckProblem> problemModalList;
    String[] problems;
    MainActivity mainActivity;

    public SubmittedRidersDialog(@NonNull Context context, List <CompetitionEntryModal> competitionEntryModals, String [] problems,List<GearCheckProblem> problemModalList, MainActivity mainActivity) {
        super(context);
        // Stores a filtered copy and leaves the caller's list untouched; for example 5 entries
        // with 2 checked in leave 2 here.
        this.competitionEntryModals=getFilteredList(competitionEntryModals);
        this.problems=problems;
        this.mainActivity=mainActivity;
        this.problemModalList=problemModalList;
    }

    /**
     * Keeps the original order; a null list throws in the loop, and an empty or fully unchecked
     * list yields an empty one.
     */
    private List <CompetitionEntryModal> getFilteredList(List <CompetitionEntryModal> competitionEntryModals) {
         List <CompetitionEntryModal> competitionEntryModalsNew=new ArrayList<> ();
         for (CompetitionEntryModal competitionEntryModal: competitionEntryModals){
             if (competitionEntryModal.isCheckedIn ()){
                 competitionEntryModalsNew.add (competitionEntryModal);
             }
         }
        return competitionEntryModalsNew;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow () != null){
            getWindow ().requestFeature (Window.FEATURE_NO_TITLE);
        }
        setContentView (R.layout.submitted_riders_dialog);
        // Full width and content height; this must come after setContentView.
        getWindow ().setLayout (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        closeBtn=findViewById (R.id.closeBtn);
    recyclerView=findViewById (R.id.completed_recyclerView);
        recyclerView.setLayoutManager (new LinearLayoutManager (getContext ()));
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize (true);
        closeBtn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                dismiss ();
            }
        });
        setUpRecyclerView (competitionEntryModals,problems);
    }
    private void setUpRecyclerView(List <CompetitionEntryModal> competitionEntryModals, String [] problems){
        SubmittedRiderAdapter adapter= new SubmittedRiderAdapter (getContext (),competitionEntryModals,problems,problemModalList, new SubmittedRiderAdapter.OnClickListener () {
            @Override
            public void onViewClick(CompetitionEntryModal competitionEntryModal) {
                dismiss ();

                // Passes the filtered list received as a parameter, so the images dialog and any
                // riders dialog it reopens see checked-in entries only.
                new HorseImagesDialog (getContext (),competitionEntryModal,competitionEntryModals,problemModalList,problems,mainActivity).show ();
            }
        });
        recyclerView.setAdapter (adapter);
    }
}
