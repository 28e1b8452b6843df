/*
 * Lists years as cards that expand to show their papers, with at most one year open at a time, and
 * reports a tapped paper as a year index and a paper index. selectedItem holds the open year's
 * position or UNSELECTED. Each bind reads it to set the card's expanded state and arrow, and a
 * card tap updates it. The RecyclerView passed in is used to reach the previously open card so
 * that it can be collapsed with an animation.
 */
package com.telrerex.olevelalevel.Adapters;

import android.animation.ObjectAnimator;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrerex.olevelalevel.Entities.Year;
import com.telrerex.olevelalevel.R;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PaperListAdapter extends RecyclerView.Adapter<PaperListAdapter.ContentHolder> {

    /**
     * This marks selectedItem as holding no year, since -1 is never an adapter position.
     */
    private static final int UNSELECTED = -1;

    private LayoutInflater inflater;
    private ArrayList<Year> years;
    private RecyclerView recyclerView;

    private OnItemClickedListener onItemClickedListener;

    private int selectedItem = UNSELECTED;

    public PaperListAdapter(ArrayList<Year> years, RecyclerView recyclerView) {
        this.years = years;
        this.recyclerView = recyclerView;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is kept in a field because onBindViewHolder uses it for paper rows; a
        // holder is always created before its first bind, so the field is set by then.
        inflater = LayoutInflater.from(parent.getContext());
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_paper, parent, false);
        return new ContentHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, int position) {
        // Rows from the holder's previous year are cleared first; otherwise a recycled card would
        // show the papers of both years.
        holder.llExpandableViewItems.removeAllViews();
        holder.tvPaperYear.setText(years.get(position).getYear());
        // A recycled holder shows whether the year that it now holds is the open one.
        if (position == selectedItem) {
            holder.elPaper.expand();
        } else {
            holder.elPaper.collapse();
        }
        // A rotation of 180 degrees marks the open year, and the click handler animates between
        // these same two angles.
        holder.flExpandIndicator.setRotation(position == selectedItem ? 180 : 0);
        holder.cvItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previously open year is collapsed only if its holder is still on screen. A
                // scrolled-away holder returns null, and its year is bound again, collapsed.
                ContentHolder lastHolder = (ContentHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
                if (lastHolder != null) {
                    lastHolder.elPaper.collapse();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(lastHolder.flExpandIndicator, "rotation", lastHolder.flExpandIndicator.getRotation(), 0);
                    objectAnimator.setDuration(300);
                    objectAnimator.start();
                } else if (selectedItem != UNSELECTED) {
                    notifyItemChanged(selectedItem);
                }
                // Tapping the open card again only closes it: the collapse above has already run,
                // so only the selection is reset. For example, with card 2 open, a tap on card 5
                // collapses 2, expands 5 and sets selectedItem to 5.
                if (holder.getAdapterPosition() == selectedItem){
                    selectedItem = UNSELECTED;
                } else {
                    holder.elPaper.expand();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.flExpandIndicator, "rotation", holder.flExpandIndicator.getRotation(), 180);
                    objectAnimator.setDuration(300);
                    objectAnimator.start();
                    selectedItem = holder.getAdapterPosition();
                }
            }
        });
        // One row is inflated per paper, and its paper index is stored as the view tag so that the
        // click code can read it back.
        for (int i = 0; i < years.get(position).getPapers().size(); i++) {
            View itemView = inflater.inflate(R.layout.view_paper_item, null);
            TextView tvPaperMonth = itemView.findViewById(R.id.tvPaperMonth);
            TextView tvPaperName = itemView.findViewById(R.id.tvPaperName);
            tvPaperMonth.setText(years.get(position).getPapers().get(i).getMonth());
            tvPaperName.setText(years.get(position).getPapers().get(i).getName());
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The year position is read at tap time instead of using the bind-time
                    // position, and the paper index comes from the row's tag.
                    onItemClickedListener.onItemClicked(holder.getAdapterPosition(), (int) v.getTag());
                }
            });
            holder.llExpandableViewItems.addView(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Holds the views of one year card, looked up once when the holder is created.
     */
    class ContentHolder extends RecyclerView.ViewHolder {

        TextView tvPaperYear;
        ExpandableLayout elPaper;
        LinearLayout llExpandableViewItems;
        CardView cvItemView;
        FrameLayout flExpandIndicator;

        ContentHolder(View itemView) {
            super(itemView);
            tvPaperYear = itemView.findViewById(R.id.tvPaperYear);
            elPaper = itemView.findViewById(R.id.expandable_layout);
            llExpandableViewItems = itemView.findViewById(R.id.llExpandableViewItems);
            cvItemView = itemView.findViewById(R.id.card_view);
            flExpandIndicator = itemView.findViewById(R.id.flExpandIndicator);
        }
    }

    /**
     * PaperActivity implements this and uses both indexes to look up the paper in its own years
     * list.
     */
    public interface OnItemClickedListener {
        void onItemClicked(int indexOfYear, int indexOfPaper);
    }

}
