/*
 * Shows the events as clickable rows with a date range and narrows them to the ones whose name
 * matches typed text. Both lists start as the same list object. Each filter pass builds a new list
 * from the full one and swaps it in as the shown list, so a shorter query can widen the results
 * again. A tap hands the tapped row's event to the listener.
 */
package com.welnelin.livescoresteward.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.modals.EventModal;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists events with their dates and filters them by name. eventModalList is what is shown;
 * allEventModalList keeps the full set the filter searches.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> implements Filterable {

    Context context;
    List<EventModal> eventModalList;
    List<EventModal> allEventModalList;
    OnItemClickListener listener;

    public EventsAdapter(Context context, List<EventModal> eventModalList, OnItemClickListener listener) {
        this.context = context;
        this.eventModalList = eventModalList;
        this.allEventModalList = eventModalList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.events_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EventModal eventModal = eventModalList.get(position);
        holder.title.setText(eventModal.getEventName());
        // Both dates are shown exactly as the server sent them, joined by a spaced dash, with no
        // parsing.
        holder.dates.setText(eventModal.getStartDate() + " - " + eventModal.getEndDate());
        // The lambda captures the event bound at this moment, so a recycled row reports the event
        // it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(eventModal));
    }

    @Override
    public int getItemCount() {
        return eventModalList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this method off the UI thread and then calls publishResults on the UI
            // thread.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString().toLowerCase();
                List<EventModal> filteredList = new ArrayList<>();
                for (EventModal eventModal : allEventModalList) {
                    // Only the name is matched, case-insensitively; query "open" keeps an event
                    // named "Spring Open", and an empty query keeps every event.
                    if (eventModal.getEventName().toLowerCase().contains(query)) {
                        filteredList.add(eventModal);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is swapped rather than edited, so allEventModalList is left
                // intact for later searches.
                eventModalList = (List<EventModal>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, dates;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtEventTitle);
            dates = itemView.findViewById(R.id.startDateEndDate);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EventModal eventModal);
    }
}
