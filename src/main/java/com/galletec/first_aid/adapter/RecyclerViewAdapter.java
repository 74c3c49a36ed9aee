package com.galletec.first_aid.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.galletec.first_aid.Intentlist;
import com.galletec.first_aid.R;

/**
 * Binds topic titles to rows and opens Intentlist with the tapped position. Each adapter shows at
 * most one interstitial.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * The list this adapter was made for; the ViewHolder takes click positions from itself.
     */
    private RecyclerView mRecyclerView;
    int current;
    private String[] mDataset;
    public Activity context;
    /**
     * Once set, it stays true for the life of this adapter, so later taps skip the ad.
     */
    public boolean interstitialAdShown;
    public InterstitialAd mInterstitialAd;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemTouchHelperViewHolder {
        // each data item is just a string in this case
        public TextView mTextView;
        public IMyViewHolderClicks mListener;

        public interface IMyViewHolderClicks {
            void onItemClick(View caller, int position);

            void onBookmark(View callerImage);
        }

        public ViewHolder(View v, IMyViewHolderClicks listener) {
            super(v);
            mTextView = v.findViewById(R.id.firstAidTitle);
            mListener = listener;
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v instanceof ImageView) {

                mListener.onBookmark(v);
            } else {
                // The position is the holder's adapter position at click time, not the bind
                // position.
                int pos = getAdapterPosition();
                mListener.onItemClick(v, pos);
            }
        }


        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }


        @Override
        public void onItemClear() {
            // A fully transparent background removes the highlight.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public RecyclerViewAdapter(String[] myDataset, Activity c, RecyclerView rv) {
        mDataset = myDataset;
        context = c;
        interstitialAdShown = false;
        mRecyclerView = rv;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row, parent, false);

        ViewHolder vh = new ViewHolder(v, new ViewHolder.IMyViewHolderClicks() {
            @Override
            public void onItemClick(View caller, int position) {

                // show the interstitial only once
                if (mInterstitialAd != null) {
                    if (!interstitialAdShown) {
                        mInterstitialAd.show();
                        interstitialAdShown = true;

                    }
                }

                String action = mDataset[position];
                // The topic screen always opens, whether or not an ad was loaded or shown.
                Intent i = new Intent(context, Intentlist.class);
                // The "no" key must match the one read in Intentlist, where this position indexes
                // the listing of the topics asset folder.
                i.putExtra("no", position);
                context.startActivity(i);

            }

            @Override
            public void onBookmark(View callerImage) {

            }


        });
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mTextView.setText(mDataset[position]);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    /**
     * Called from the ad's onAdLoaded; until then mInterstitialAd is null and taps go straight to
     * the topic.
     */
    public void setInterstitialAdObject(InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }
}
