/*
 * Lists competition entries in a RecyclerView, one row per entry showing body number, rider,
 * horse, ring and time, with check-in, pass, fail, update and camera buttons. onCreateViewHolder
 * inflates a tablet or phone row layout, ViewHolder finds its views once, and onBindViewHolder
 * fills them from the entry and colours the row by its check-in, pass and problem state. Each
 * button press goes to the OnClickListener along with the row's own views and position, so the
 * host updates the row directly. getFilter narrows the shown list from a kept full list and
 * redraws. Each bind attaches a problem spinner whose selection is reported only by position.
 */
package com.welnelin.livescoresteward.adapters;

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

import androidx.recyclerview.widget.RecyclerView;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;
import com.welnelin.livescoresteward.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RiderAdapter extends RecyclerView.Adapter<RiderAdapter.ViewHolder> implements Filterable {


    Context context;
    /**
     * The list the rows are drawn from; getFilter replaces it with a filtered result.
     */
    List<CompetitionEntryModal> competitionEntryModalList;
    /**
     * Source list that every filter pass searches, so results are always taken from all entries,
     * not from the list currently shown.
     */
    List<CompetitionEntryModal> fullCompetitionEntryModalList;
    OnClickListener listener;
    /**
     * Labels handed to each row's problem spinner adapter.
     */
    String[] problems;
    /**
     * Problem records whose IDs are matched against an entry's stored problem ID to find the
     * spinner index to select.
     */
    List<GearCheckProblem> problemModalsList;

    public RiderAdapter(Context context, List<CompetitionEntryModal> competitionEntryModalList, String[] problems, List<GearCheckProblem> problemModalsList, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.competitionEntryModalList = competitionEntryModalList;
        // Both fields start as the same list object; they only differ after a filter pass assigns
        // a new list to competitionEntryModalList.
        this.fullCompetitionEntryModalList = competitionEntryModalList;
        this.problems = problems;
        this.problemModalsList = problemModalsList;
    }

    /**
     * viewType is ignored; the layout depends only on whether Utils.isTablet reports a tablet.
     * Both layouts must provide every ID ViewHolder looks up.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (Utils.isTablet(context)) {
            View eventList = LayoutInflater.from(context).inflate(R.layout.rider_item_second, parent, false);
            return new ViewHolder(eventList);
        } else {
            View eventList = LayoutInflater.from(context).inflate(R.layout.rider_item_first_mobile, parent, false);
            return new ViewHolder(eventList);
        }


    }

    /**
     * Fills one row in a fixed order: text, click handlers, check-in state, pass and fail state,
     * then the spinner. Later steps can overwrite colours and visibility set by earlier ones, so
     * the order decides what the row finally shows.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final CompetitionEntryModal competitionEntryModal = competitionEntryModalList.get(position);


        // On a phone, body number, ring and time share one line, and rider and horse share
        // another.
        if (!Utils.isTablet(context)) {
            String ring = competitionEntryModal.getRing();
            String time = competitionEntryModal.getCompetitionTime();

            ring = ring.isEmpty() ? "-" : ring;
            // Empty values get placeholders; for example body 12, ring "A" and time "00:00" show
            // as "12 / A / --:--", and an empty ring shows "-".
            time = time.isEmpty() || time.equals("00:00") ? "--:--" : time;

            holder.bodyNo.setText(competitionEntryModal.getBodyNo() + " / " + ring + " / " + time);

            // An empty rider name shows "NA" alone, even if a horse name exists.
            if (competitionEntryModal.getRiderName().isEmpty()) {
                holder.riderName.setText("NA");
            } else {
                holder.riderName.setText(competitionEntryModal.getRiderName() + " / " + competitionEntryModal.getHorseName());
            }
        } else {

            holder.bodyNo.setText(String.valueOf(competitionEntryModal.getBodyNo()));

            if (competitionEntryModal.getRiderName().isEmpty()) {
                holder.riderName.setText("NA");
            } else {
                holder.riderName.setText(String.valueOf(competitionEntryModal.getRiderName()));
            }
        }

        // The separate time view shows the raw value, without the "--:--" placeholder used above.
        holder.time.setText(competitionEntryModal.getCompetitionTime());

        if (competitionEntryModal.getHorseName().isEmpty()) {
            holder.horseName.setText("NA");
        } else {
            holder.horseName.setText(String.valueOf(competitionEntryModal.getHorseName()));
        }

        if (competitionEntryModal.getRing().isEmpty()) {
            holder.ringId.setText("NA");
        } else {
            holder.ringId.setText(String.valueOf(competitionEntryModal.getRing()));
        }

        // Each handler captures this bind's entry and position, which index the shown list, so
        // after filtering they may differ from the entry's place in the full list.
        holder.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCameraClick(competitionEntryModal);
            }
        });

        holder.checkIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the row's views so the listener can show progress and change the row
                // itself.
                listener.onCheckInClicked(competitionEntryModal, holder.checkIn, holder.checkInIcon, holder.checkInProgress, position, holder.backgroundLy, holder.pass, holder.passIcon, holder.failIcon);
            }
        });

        holder.pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPassClicked(competitionEntryModal, holder.pass, holder.fail, holder.passIcon, holder.passProgress, holder.failIcon, holder.failProgress, holder.checkIn, holder.checkInIcon, holder.checkInProgress, position, holder.spinnerLayout, holder.backgroundLy, holder.passIcon);
            }
        });

        // Checked-in rows turn yellow; a later pass or fail branch may set yellow again, but the
        // neutral branch leaves this colour in place.
        if (competitionEntryModal.isCheckedIn()) {
            holder.backgroundLy.setBackgroundColor(context.getColor(R.color.colorYellow));
            holder.spinnerLayout.setBackgroundColor(context.getColor(R.color.colorYellow));

            holder.checkIn.setText(context.getResources().getString(R.string.checked_in));
            holder.checkInIcon.setVisibility(View.VISIBLE);
        } else {

            if (!Utils.isTablet(context)) {
                // Centring applies only on a phone and only while the entry is not checked in.
                alignCenter(holder.checkIn);
            }

            holder.backgroundLy.setBackgroundColor(context.getColor(R.color.white));
            holder.spinnerLayout.setBackgroundColor(context.getColor(R.color.white));
            holder.checkIn.setText(context.getResources().getString(R.string.check_in));
            holder.checkInIcon.setVisibility(View.GONE);
            holder.checkIn.setAlpha(1f);
        }

        holder.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFailClicked(
                        competitionEntryModal,
                        holder.fail,
                        holder.pass,
                        holder.failIcon,
                        holder.failProgress,
                        holder.passIcon,
                        holder.passProgress,
                        holder.spinnerLayout,
                        holder.problemsSpinner
                );
            }
        });

        holder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUpdateClicked(
                        competitionEntryModal,
                        holder.fail,
                        holder.pass,
                        holder.failIcon,
                        holder.failProgress,
                        holder.passIcon,
                        holder.passProgress,
                        holder.spinnerLayout,
                        holder.checkIn,
                        holder.checkInIcon,
                        holder.checkInProgress,
                        position, holder.backgroundLy, holder.passIcon
                );
            }
        });

        // A true horse status means passed; the fail button keeps its plain label and the failed
        // icon is hidden.
        if (competitionEntryModal.isHorseStatus()) {
            holder.pass.setText(context.getResources().getString(R.string.passed));
            holder.fail.setText(context.getResources().getString(R.string.fail));
            holder.backgroundLy.setBackgroundColor(context.getColor(R.color.colorYellow));
            holder.spinnerLayout.setBackgroundColor(context.getColor(R.color.colorYellow));

            holder.passIcon.setVisibility(View.VISIBLE);
            holder.failIcon.setVisibility(View.GONE);
            holder.spinnerLayout.setVisibility(View.GONE);

            alignCenter(holder.fail);
        } else {

            // Not passed with a non-zero problem ID counts as failed: the row turns yellow and the
            // problem spinner is shown.
            if (!competitionEntryModal.isHorseStatus() && competitionEntryModal.getGearCheckProblemID() != 0) {
                holder.backgroundLy.setBackgroundColor(context.getColor(R.color.colorYellow));
                holder.spinnerLayout.setBackgroundColor(context.getColor(R.color.colorYellow));

                holder.fail.setText(context.getResources().getString(R.string.failed));
                holder.pass.setText(context.getResources().getString(R.string.pass));
                holder.passIcon.setVisibility(View.GONE);
                holder.failIcon.setVisibility(View.VISIBLE);
                holder.spinnerLayout.setVisibility(View.VISIBLE);

                alignCenter(holder.pass);
            } else {
                // Neither passed nor failed: labels, alpha and icons are reset so a recycled row
                // does not keep another entry's result.
                if (!Utils.isTablet(context)) {
                    alignCenter(holder.pass);
                    alignCenter(holder.fail);
                }

                holder.fail.setAlpha(1f);
                holder.fail.setText(context.getResources().getString(R.string.fail));
                holder.failIcon.setVisibility(View.GONE);
                holder.spinnerLayout.setVisibility(View.GONE);

                holder.pass.setAlpha(1f);
                holder.pass.setText(context.getResources().getString(R.string.pass));
                holder.passIcon.setVisibility(View.GONE);
                holder.spinnerLayout.setVisibility(View.GONE);
            }
        }

        // Runs after the status branches, so it sets the spinner row's final visibility: any
        // non-zero problem ID shows it, even when the entry passed.
        setUpSpinner(holder.problemsSpinner);
        if (competitionEntryModal.getGearCheckProblemID() != 0) {
            holder.spinnerLayout.setVisibility(View.VISIBLE);
            // Select the spinner entry of the stored problem, offset by one
            for (int i = 0; i < problemModalsList.size(); i++) {
                if (problemModalsList.get(i).getGearCheckProblemID() == competitionEntryModal.getGearCheckProblemID()) {
                    // If no problem record matches the stored ID, the loop ends without selecting
                    // anything, and the spinner keeps whatever selection it already had.
                    holder.problemsSpinner.setSelection(i + 1);
                    break;
                }
            }
        } else {
            holder.spinnerLayout.setVisibility(View.GONE);
            // Zero means no problem is recorded, so the first spinner entry is selected.
            holder.problemsSpinner.setSelection(0);
        }

        // Tapping the icon opens the spinner's dropdown as if the spinner itself were tapped.
        holder.spinnerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.problemsSpinner.performClick();
            }
        });
    }

    /**
     * Runs on every bind, giving the spinner a new adapter and a new selection listener each time.
     */
    public void setUpSpinner(Spinner spinner) {

        //Create an adapter and set it to spinner
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(context, problems);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed on, with no entry, so the host must work out which
                // row the choice belongs to.
                listener.onSpinnerItemClicked(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Counts the currently shown list, so after filtering it returns the number of matches, not
     * the number of all entries.
     */
    @Override
    public int getItemCount() {
        return competitionEntryModalList.isEmpty() ? 0 : competitionEntryModalList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView view, camera;
        TextView bodyNo, riderName, horseName, ringId, time;
        Button checkIn, pass, fail, updateBtn;
        ImageView checkInIcon, passIcon, failIcon;
        ProgressBar checkInProgress, passProgress, failProgress;
        Spinner problemsSpinner;
        RelativeLayout problemView, spinnerLayout, backgroundLy, spinnerIcon;


        public ViewHolder(View itemView) {
            super(itemView);

            camera = itemView.findViewById(R.id.camera);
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
            backgroundLy = itemView.findViewById(R.id.backgroundLy);
            spinnerIcon = itemView.findViewById(R.id.spinner);
        }
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter that shares this adapter's lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                String query = charString.toLowerCase();
                // The split decides the mode: "a_b" or "_a" gives two pieces and lists unchecked
                // entries, while "abc_" gives one piece and "_" gives none, so both are searched
                // as plain text.
                String[] splits = charString.split("_");
                // Built here, on the filter's worker thread; only publishResults swaps the shown
                // list, on the UI thread.
                List<CompetitionEntryModal> resultList;
                if (charString.isEmpty()) {
                    // An empty query puts the full list back, and every other query starts from
                    // that full list, so one search never narrows the results of the last one.
                    resultList = fullCompetitionEntryModalList;
                } else {
                    ArrayList<CompetitionEntryModal> filteredList = new ArrayList<>();
                    for (CompetitionEntryModal competitionEntryModal : fullCompetitionEntryModalList) {
                        // A query containing "_" lists only entries not yet checked in
                        if (splits.length > 1) {
                            if (!competitionEntryModal.isCheckedIn())
                                filteredList.add(competitionEntryModal);
                        } else if (String.valueOf(competitionEntryModal.getBodyNo()).toLowerCase().contains(query)) {
                            filteredList.add(competitionEntryModal);
                        } else if (competitionEntryModal.getRiderName().toLowerCase().contains(query)) {
                            filteredList.add(competitionEntryModal);
                        } else if (competitionEntryModal.getHorseName().toLowerCase().contains(query)) {
                            filteredList.add(competitionEntryModal);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list and redraws every row; the full list is left unchanged.
                competitionEntryModalList = (ArrayList<CompetitionEntryModal>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Callbacks receive the row's buttons, icons, progress bars and layouts so the host can change
     * that row directly.
     */
    public interface OnClickListener {
        public void onViewClick(CompetitionEntryModal competitionEntryModal);

        public void onCheckInClicked(
                final CompetitionEntryModal competitionEntryModal,
                Button checkIn,
                ImageView checkInIcon,
                ProgressBar checkInProgress,
                int pos,
                RelativeLayout backgroundLy,
                Button pass,
                ImageView passIcon,
                ImageView failIcon
        );

        /**
         * The final passIconAgain argument gets the same passIcon view that is also passed earlier
         * in the list.
         */
        public void onPassClicked(
                final CompetitionEntryModal competitionEntryModal,
                Button pass,
                Button fail,
                ImageView passIcon,
                ProgressBar passProgress,
                ImageView failIcon,
                ProgressBar failProgress,
                Button checkIn,
                ImageView checkInIcon,
                ProgressBar checkInProgress,
                int pos,
                RelativeLayout spinnerLayout,
                RelativeLayout backgroundLy, ImageView passIconAgain
        );

        public void onFailClicked(
                final CompetitionEntryModal competitionEntryModal,
                Button fail,
                Button pass,
                ImageView failIcon,
                ProgressBar failProgress,
                ImageView passIcon,
                ProgressBar passProgress,
                RelativeLayout spinnerLayout,
                Spinner problemSpinner
        );

        /**
         * Gets the views from both the pass/fail and check-in parts of the row, plus the row
         * position.
         */
        public void onUpdateClicked(
                final CompetitionEntryModal competitionEntryModal,
                Button fail,
                Button pass,
                ImageView failIcon,
                ProgressBar failProgress,
                ImageView passIcon,
                ProgressBar passProgress,
                RelativeLayout spinnerLayout,
                Button checkIn,
                ImageView checkInIcon,
                ProgressBar checkInProgress,
                int pos,
                RelativeLayout backgroundLy, ImageView passIconAgain
        );

        public void onCameraClick(final CompetitionEntryModal competitionEntryModal);

        public void onSpinnerItemClicked(int position);
    }

    /**
     * Requires the button's parent to be a RelativeLayout, because the cast to its LayoutParams
     * fails otherwise. The centring rule is only added; this class never removes it from a button.
     */
    public void alignCenter(Button button) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        button.setLayoutParams(params);
    }
}
