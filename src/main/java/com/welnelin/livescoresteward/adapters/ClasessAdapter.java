/*
 * Shows an event's classes as clickable rows and narrows them to the ones that match typed text.
 * The constructor points both lists at the same list object. The first filter pass then swaps the
 * shown list for a new one and leaves the full list as given, so every later search starts from
 * all the classes. A tap hands the tapped row's class to the listener.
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
import com.welnelin.livescoresteward.modals.ClassModal;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an event's classes and filters them by number or title. classModalList is what is shown;
 * allClassModalList keeps the full set the filter searches.
 */
public class ClasessAdapter extends RecyclerView.Adapter<ClasessAdapter.ViewHolder> implements Filterable {

    Context context;
    List<ClassModal> classModalList;
    List<ClassModal> allClassModalList;
    OnItemClickListener listener;

    public ClasessAdapter(Context context, List<ClassModal> classModalList, OnItemClickListener listener) {
        this.context = context;
        this.classModalList = classModalList;
        this.allClassModalList = classModalList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassModal classModal = classModalList.get(position);
        holder.number.setText(classModal.getClassNumber());
        holder.title.setText(classModal.getClassTitle());
        holder.type.setText(classModal.getEventType());
        // The lambda captures the class bound at this moment, so a recycled row reports the class
        // it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(classModal));
    }

    @Override
    public int getItemCount() {
        return classModalList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this method off the UI thread and then calls publishResults on the UI
            // thread.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query is contained in every string, so clearing the search brings back
                // all classes.
                String query = charSequence.toString().toLowerCase();
                List<ClassModal> filteredList = new ArrayList<>();
                for (ClassModal classModal : allClassModalList) {
                    // Matching is a case-insensitive substring test on the number or the title;
                    // for example, query "1a" keeps class number "11A".
                    if (classModal.getClassNumber().toLowerCase().contains(query)
                            || classModal.getClassTitle().toLowerCase().contains(query)) {
                        filteredList.add(classModal);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is replaced rather than edited, so allClassModalList stays whole
                // for the next search.
                classModalList = (List<ClassModal>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, title, type;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.txtClassNumber);
            title = itemView.findViewById(R.id.txtClassTitle);
            type = itemView.findViewById(R.id.classType);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ClassModal classModal);
    }
}
