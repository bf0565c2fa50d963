/*
 * Binds game models to RecyclerView cards inflated from a layout the caller chooses. Each card
 * shows the model's name in R.id.name and its image in R.id.image, loaded by Picasso over a
 * placeholder. A tap passes the card's model to the ItemListener. setDatalist swaps the backing
 * list.
 */
package com.custom.gamelist;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.R;
import com.custom.model.DataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<DataModel> datalist;
    private final int layout;
    private final ItemListener listener;

    public GameAdapter(Context context, List<DataModel> datalist, int layout, ItemListener listener) {
        this.context = context;
        this.datalist = datalist;
        this.layout = layout;
        this.listener = listener;
    }

    /**
     * This replaces only the reference. The caller must notify the adapter before the RecyclerView
     * redraws with the new list.
     */
    public void setDatalist(List<DataModel> datalist) {
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass is anonymous and empty because RecyclerView.ViewHolder is abstract and
        // needs no extra state here.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataModel model = datalist.get(position);
        View card = holder.itemView;
        ((TextView) card.findViewById(R.id.name)).setText(model.getName());
        Picasso.with(context).load(model.getImage()).placeholder(R.drawable.placeholder).into((ImageView) card.findViewById(R.id.image));
        // Binding again replaces the listener, so a recycled card always reports the model it
        // currently shows.
        card.setOnClickListener(v -> listener.onItemClick(model));
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public interface ItemListener {
        void onItemClick(DataModel model);
    }
}
