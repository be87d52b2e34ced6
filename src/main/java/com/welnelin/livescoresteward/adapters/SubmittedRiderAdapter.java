/*
 * Turns a list of CompetitionEntryModal entries into RecyclerView rows, inflating a tablet or a
 * phone row layout depending on Utils.isTablet and filling it in onBindViewHolder. Each row shows
 * check-in state, a passed/failed state, and a read-only spinner that names the gear-check
 * problem, found by matching the entry's problem ID against problemModalList. The camera button
 * hands the bound entry to the supplied OnClickListener. getFilter builds a narrowed list from
 * fullCompetitionEntryModalList, and publishResults swaps it into competitionEntryModalList before
 * notifying, so getItemCount and binding read the list last published.
 */
package com.welnelin.livescoresteward.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;
import com.welnelin.livescoresteward.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists submitted entries with check-in, pass/fail and gear-check problem state, and can be
 * filtered by text. competitionEntryModalList is what is shown; fullCompetitionEntryModalList
 * is the full set the filter searches.
 */
public class SubmittedRiderAdapter extends RecyclerView.Adapter<SubmittedRiderAdapter.ViewHolder> implements Filterable {
    Context context;
    OnClickListener listener;
    /**
     * Callback for a row's camera button; it receives the entry bound at that row's position.
     */
    public interface OnClickListener{
        public void onViewClick(CompetitionEntryModal competitionEntryModal);

    }
    List<CompetitionEntryModal> competitionEntryModalList;
    List<GearCheckProblem>problemModalList;
    List<CompetitionEntryModal> fullCompetitionEntryModalList;
    /**
     * Labels given to CustomSpinnerAdapter for every row's spinner; spinner position i + 1 is used
     * for problemModalList index i, so the labels must follow that list's order shifted by one.
     */
    String[] problems;

    public SubmittedRiderAdapter(Context context, List<CompetitionEntryModal> competitionEntryModalList,String[] problems,List<GearCheckProblem>problemModalList,OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.competitionEntryModalList = competitionEntryModalList;
        // Both fields start as the same list reference; the filter later replaces only
        // competitionEntryModalList, and this field stays the list that searches run over.
        this.fullCompetitionEntryModalList = competitionEntryModalList;
        this.problemModalList = problemModalList;
        this.problems = problems;

    }

    @NonNull
    @Override
    public SubmittedRiderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches build the same ViewHolder and differ only in layout; the phone layout gets
        // its combined text lines later, in onBindViewHolder.
        if(Utils.isTablet(context)){
            View view = LayoutInflater.from(context).inflate(R.layout.submitted_ider_item_second, parent, false);
            return new SubmittedRiderAdapter.ViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.rider_item_submitted_first_mobile, parent, false);
            return new SubmittedRiderAdapter.ViewHolder(view);
        }
    }

    /**
     * Binding writes the plain fields first, then the pass/fail state, then the spinner, and last
     * rewrites bodyNo and riderName for the device type, so those last writes override the ones at
     * the top. Each branch sets visibility explicitly because a recycled holder keeps whatever the
     * previous entry left on it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull SubmittedRiderAdapter.ViewHolder holder, int position) {

        CompetitionEntryModal competitionEntryModal = competitionEntryModalList.get(position);
        holder.time.setText(competitionEntryModal.getCompetitionTime());
        holder.bodyNo.setText(competitionEntryModal.getBodyNo()+"");
        holder.horseName.setText(competitionEntryModal.getHorseName());
        holder.riderName.setText(competitionEntryModal.getRiderName());
        holder.ringId.setText(competitionEntryModal.getRing()+"");
        holder.updateBtn.setVisibility(View.INVISIBLE);

        holder.camera.setBackground(context.getDrawable(R.drawable.normal_round_corner_btn));
        // The listener captures this position's entry and is replaced on every bind, so a recycled
        // holder reports its current entry, not the previous one.
        holder.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onViewClick(competitionEntryModal);
            }
        });

     if(competitionEntryModal.isCheckedIn()){
         holder.checkInIcon.setVisibility(View.VISIBLE);
     }else{
         holder.checkInIcon.setVisibility(View.GONE);
     }

     // Three states: horseStatus true means passed; false with a non-zero problem ID means failed
     // with a reason; false with ID 0 means not yet judged, and both buttons then show their
     // neutral labels at full opacity.
     if(competitionEntryModal.isHorseStatus()){
         holder.pass.setText(context.getResources().getString(R.string.passed));
         holder.fail.setText(context.getResources().getString(R.string.fail));
         holder.passIcon.setVisibility(View.VISIBLE);
         holder.spinnerLayout.setVisibility(View.GONE);
         holder.failIcon.setVisibility(View.GONE);
         alignCenter(holder.fail);
     } else if(!competitionEntryModal.isHorseStatus() && competitionEntryModal.getGearCheckProblemID() != 0){
         holder.fail.setText(context.getResources().getString(R.string.failed));
         holder.pass.setText(context.getResources().getString(R.string.pass));
         holder.failIcon.setVisibility(View.VISIBLE);
         holder.spinnerLayout.setVisibility(View.VISIBLE);
         holder.passIcon.setVisibility(View.GONE);
         alignCenter(holder.pass);
     } else {
         holder.fail.setAlpha(1.0f);
         holder.fail.setText(context.getResources().getString(R.string.fail));
         holder.failIcon.setVisibility(View.GONE);
         holder.spinnerLayout.setVisibility(View.GONE);
         holder.pass.setAlpha(1.0f);
         holder.pass.setText(context.getResources().getString(R.string.pass));
         holder.passIcon.setVisibility(View.GONE);
         holder.spinnerLayout.setVisibility(View.GONE);
         holder.failIcon.setVisibility(View.GONE);
         holder.passIcon.setVisibility(View.GONE);
         alignCenter(holder.pass);
         alignCenter(holder.fail);

     }

    // The spinner only displays the stored reason; it is disabled so the reason can't be changed
    // from this row.
    holder.problemsSpinner.setEnabled(false);
     // A new adapter is attached on every bind, and setAdapter resets the selection, so the
     // selection below has to be set after this call.
     setUpSpinner(holder.problemsSpinner);

     // show the fail reason

        if(competitionEntryModal.getGearCheckProblemID() != 0){
            // This overrides the visibility set above: any non-zero problem ID shows the spinner,
            // even when the entry is marked passed.
            holder.spinnerLayout.setVisibility(View.VISIBLE);

            // Linear search by ID; index i maps to position i + 1. Example: a match at
            // problemModalList index 2 selects spinner position 3. If no ID matches, the selection
            // stays where setAdapter left it.
            for(int i = 0;i < problemModalList.size();i++){
                if(problemModalList.get(i).getGearCheckProblemID() == competitionEntryModal.getGearCheckProblemID()){
                    holder.problemsSpinner.setSelection(i + 1);
                    break;
                }
            }
        }
        else {
            // spinner gone .
            holder.spinnerLayout.setVisibility(View.GONE);
            // Position 0 is the label shown when the entry has no problem.
            holder.problemsSpinner.setSelection(0);
        }
        // for another views
        if(!Utils.isTablet(context)){
            // Phone rows pack number, ring and time into one line. Example: body number 12, an
            // empty ring and time "00:00" give "12 / - / --:--".
            String ring = competitionEntryModal.getRing();
            String time = competitionEntryModal.getCompetitionTime();
            if(ring.isEmpty()){
                ring = "-";
            }
            if(time.isEmpty() || time.equals("00:00")){
                time = "--:--";
            }

            holder.bodyNo.setText(competitionEntryModal.getBodyNo() +" / "+ring+ " / "+time);

            // An empty rider name shows "NA", and the horse name is then left out of this line;
            // otherwise the line reads "rider / horse".
            if(competitionEntryModal.getRiderName().isEmpty()){
                holder.riderName.setText("NA");
            }else {
                holder.riderName.setText(competitionEntryModal.getRiderName() + " / " + competitionEntryModal.getHorseName());
            }

        }
        else{
            // Tablet rows keep ring, time and horse in their own views, which were set at the top,
            // so only the body number and rider name are rewritten here.
            holder.bodyNo.setText(competitionEntryModal.getBodyNo()+"");
            if(competitionEntryModal.getRiderName().isEmpty()){
                holder.riderName.setText("NA");
            }else {
                holder.riderName.setText(competitionEntryModal.getRiderName() + "" );
            }

        }
    }

    /**
     * Adds CENTER_IN_PARENT to the button's existing params; the cast needs the button to sit
     * directly in a RelativeLayout, otherwise it throws ClassCastException.
     */
    public void alignCenter(Button button){
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) button.getLayoutParams();
        param.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        button.setLayoutParams(param);

    }

    /**
     * Called on each bind, giving the spinner a new adapter over the same problems array.
     */
    public void setUpSpinner(Spinner spinner){
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(context,problems);
        spinner.setAdapter(customSpinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //no-op
            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list and size() give the same 0; the count follows whichever list the filter
        // last published.
        if(competitionEntryModalList.isEmpty())
            return 0;
        else
            return competitionEntryModalList.size();
    }

    @Override
    public Filter getFilter() {
        // An entry matches when its body number, rider, horse or ring, each lowercased, contains
        // the lowercased query. The else-if chain adds each entry at most once.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lowercasing both sides makes the match case-insensitive, so the query "ab"
                // matches a rider named "Abel".
                String query = constraint.toString().toLowerCase();
                // Built on the filter's worker thread; only publishResults swaps the shown list.
                List<CompetitionEntryModal> resultList;
                // An empty query returns the full list itself rather than a copy, so clearing the
                // search shows every entry again.
                if (query.isEmpty()) {
                    resultList = fullCompetitionEntryModalList;
                } else {
                    List<CompetitionEntryModal> filterList = new ArrayList<>();
                    for (CompetitionEntryModal name : fullCompetitionEntryModalList) {

                        // The body number is turned into text so that partial numbers match: the
                        // query "2" matches both 12 and 21.
                        if (String.valueOf(name.getBodyNo()).toLowerCase().contains(query)) {
                            filterList.add(name);
                        }
                        else if (name.getRiderName().toLowerCase().contains(query)) {
                            filterList.add(name);
                        }
                        else if (name.getHorseName().toLowerCase().contains(query)) {
                            filterList.add(name);
                        }
                        else if(name.getRing().toLowerCase().contains(query)){
                            filterList.add(name);
                        }
                    }


                    resultList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering; the list is replaced before the
                // whole set is notified, which keeps positions in step with getItemCount.
                competitionEntryModalList = (ArrayList<CompetitionEntryModal>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Looks up the row views by ID once per holder so binding doesn't search the view tree again;
     * both layouts must supply every ID that onBindViewHolder touches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView time;
        TextView bodyNo;
        TextView riderName;
        TextView horseName;
        TextView ringId;
        ImageView view;
        Button checkIn;
        Button pass;
        Button fail;
        Button camera;
        ImageView checkInIcon;
        ImageView passIcon;
        ImageView failIcon;
        ProgressBar checkInProgress;
        ProgressBar passProgress;
        ProgressBar failProgress;
        RelativeLayout problemView;
        RelativeLayout spinnerLayout;
        Spinner problemsSpinner;
        Button updateBtn;
        TextView reason;
        ImageView statusIcon;
        ImageView imagesBtn;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            camera = itemView.findViewById(R.id.camera_layout);
            time = itemView.findViewById(R.id.startTime);
            bodyNo = itemView.findViewById(R.id.bodyNo);
            riderName = itemView.findViewById(R.id.riderName);
            horseName = itemView.findViewById(R.id.horseName);
            checkIn = itemView.findViewById(R.id.checkInBtn);
            pass = itemView.findViewById(R.id.pass_btn);
            fail = itemView.findViewById(R.id.fail_btn);
            checkInIcon = itemView.findViewById(R.id.checkInIcon);
            passIcon = itemView.findViewById(R.id.passIcon);
            failIcon = itemView.findViewById(R.id.failIcon);
            checkInProgress = itemView.findViewById(R.id.checkprogress);
            passProgress = itemView.findViewById(R.id.passProgress);
            failProgress = itemView.findViewById(R.id.failProgress);
            problemsSpinner = itemView.findViewById(R.id.dropdown_menu);
            ringId = itemView.findViewById(R.id.ringId);
            problemView = itemView.findViewById(R.id.linear);
            spinnerLayout = itemView.findViewById(R.id.spinner_layout);
            updateBtn = itemView.findViewById(R.id.updateBtn);
            reason = itemView.findViewById(R.id.reason);
            statusIcon = itemView.findViewById(R.id.status_icon);
            imagesBtn = itemView.findViewById(R.id.imagesBtn);


        }
    }
}
