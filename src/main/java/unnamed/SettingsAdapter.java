/*
 * Supplies a RecyclerView with one settings row per string in items, for the given control view.
 * Rows are inflated from exo_styled_settings_list_item and wrapped in a SettingViewHolder. Binding
 * marks the row at selectedIndex as selected and shows its check view; each row gets a
 * SettingsItemClickListener that carries the adapter and the row position. speedValues is stored
 * next to items, index for index, for code outside this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsAdapter extends RecyclerView.Adapter {

    public final com.google.android.exoplayer2.ui.e controlView;
    public final String[] items;
    public final float[] speedValues;
    /**
     * Starts at 0, so the first row shows as selected until the field is changed. A value outside
     * 0 to items.length-1 leaves every row unselected.
     */
    public int selectedIndex;

    public SettingsAdapter(com.google.android.exoplayer2.ui.e controlView, String[] items, float[] speedValues) {
        this.controlView = controlView;
        this.items = items;
        this.speedValues = speedValues;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(controlView.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false);
        return new SettingViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingViewHolder viewHolder = (SettingViewHolder) holder;
        if (position < items.length) {
            viewHolder.textView.setText(items[position]);
        }

        // Both branches set the selected state and the check visibility, because recycled holders
        // keep whatever state they were given for an earlier position.
        if (position == selectedIndex) {
            viewHolder.itemView.setSelected(true);
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemView.setSelected(false);
            viewHolder.checkView.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on every bind, so a recycled view reports its current
        // position and not the one it had before.
        viewHolder.itemView.setOnClickListener(new SettingsItemClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }
}
