/*
 * Shows subject names in a RecyclerView and reports a tapped row to a listener as its adapter
 * position. Each bind sets the name and a new click handler on the row. setOnItemClickedListener
 * is to be called before any row is tapped, because the handler calls the listener directly.
 */
package com.telrerex.olevelalevel.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrerex.olevelalevel.Entities.Subject;
import com.telrerex.olevelalevel.R;

import java.util.ArrayList;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ContentHolder> {

    private ArrayList<Subject> subjects;

    private OnItemClickedListener onItemClickedListener;

    public SubjectListAdapter(ArrayList<Subject> subjects) {
        this.subjects = subjects;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_subject, parent, false);
        return new ContentHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, int position) {
        holder.tvSubjectName.setText(subjects.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so it
                // matches the row's current place in the adapter.
                onItemClickedListener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        TextView tvSubjectName;

        ContentHolder(View itemView) {
            super(itemView);
            tvSubjectName = itemView.findViewById(R.id.tvSubjectName);
        }
    }

    public interface OnItemClickedListener {
        /**
         * The index refers to the subjects list passed to the constructor.
         */
        void onItemClicked(int index);
    }
}
