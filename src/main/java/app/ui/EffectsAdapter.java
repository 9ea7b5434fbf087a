/*
 * Binds a list of effect rows into a RecyclerView and turns taps into actions on the owning
 * activity's instance. Tapping a row's play button or its body toggles playback and leaves at most
 * one item marked playing. Starting a row stops the current tune, then selects that row's effect a
 * second later. The edit button opens a naming dialog whose OK button hands the row index to
 * SaveClickListener. The activity is held weakly and looked up on each tap.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.apps.girl.voice.changer.R;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.SinkEffectsActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EffectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<EffectItem> items;
    /**
     * Weak, so the adapter by itself does not keep the activity reachable.
     */
    public WeakReference<SinkEffectsActivity> activityRef;

    public EffectsAdapter(SinkEffectsActivity activity, List<EffectItem> items) {
        this.activityRef = new WeakReference<>(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sink_custom_list, parent, false);
        return new EffectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // All three click handlers capture the index read here at bind time. For example, a row
        // bound at index 3 selects effect 3 and saves with rate index 3.
        final int adapterPosition = holder.getAdapterPosition();
        final EffectItem item= items.get(adapterPosition);
        final EffectViewHolder viewHolder = (EffectViewHolder) holder;
        viewHolder.title.setText(item.title);
        viewHolder.icon.setImageResource(item.iconRes);

        // Set on every bind, because a recycled holder may still show another row's icon.
        if (item.playing)
            viewHolder.playButton.setBackgroundResource(R.drawable.pause);
        else viewHolder.playButton.setBackgroundResource(R.drawable.play);

        viewHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.playing) {
                    item.playing = false;
                    viewHolder.playButton.setBackgroundResource(R.drawable.play);
                    activityRef.get().instance.stopTune();
                } else {
                    // Clears any other playing item and rebinds the rows so that item shows the
                    // play icon again. This item is marked playing only afterwards.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).playing) {
                            items.get(i).playing = false;
                            notifyDataSetChanged();
                        }
                    }
                    item.playing = true;
                    viewHolder.playButton.setBackgroundResource(R.drawable.pause);

                    // The tune stops at once. selectEffect runs one second later through a Handler
                    // on the UI thread and still uses the bind-time index.
                    activityRef.get().instance.stopTune();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activityRef.get().instance.selectEffect(adapterPosition);
                        }
                    }, 1000);
                }
            }
        });


        // Same toggle as the play button, preceded by a short Play toast.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activityRef.get(), "Play", Toast.LENGTH_SHORT).show();
                if (item.playing) {
                    item.playing = false;
                    viewHolder.playButton.setBackgroundResource(R.drawable.play);
                    activityRef.get().instance.stopTune();
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).playing) {
                            items.get(i).playing = false;
                            EffectsAdapter.this.notifyDataSetChanged();
                        }
                    }
                    item.playing = true;
                    viewHolder.playButton.setBackgroundResource(R.drawable.pause);

                    activityRef.get().instance.stopTune();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activityRef.get().instance.selectEffect(adapterPosition);
                        }
                    }, 1000);
                }

            }

        });
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name field is prefilled with the current local time as year, month, day, an
                // underscore, then hours, minutes and seconds, so it starts non-empty.
                final SinkEffectsActivity activity  = activityRef.get().instance;
                final int rateIndex = adapterPosition;
                final Dialog dialog;
                dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Android requires window features to be requested before setContentView adds
                // content.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.sink_custom_fonts_dialog);
                final EditText nameInput = dialog.findViewById(R.id.mEditTextFileName);
                final Button cancelBTN = dialog.findViewById(R.id.mTxtCancel);
                final Button okBTN = dialog.findViewById(R.id.mTxtOk);
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                final String defaultName = dateFormat.format(new Date());
                nameInput.setText(defaultName);
                dialog.show();
                // Listeners are attached after show. Cancel only closes the dialog, while OK saves
                // using the row index.
                cancelBTN.setOnClickListener(new DismissClickListener(activity, dialog));
                okBTN.setOnClickListener(new SaveClickListener(activity, nameInput, rateIndex, dialog));
            }
        });
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout contentLayout;
        public ImageView icon;
        public ImageView playButton;
        public ImageView editButton;

        /**
         * Looks up the five row views once per inflated layout, so binding only sets their content
         * and listeners.
         */
        public EffectViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView1);
            contentLayout = itemView.findViewById(R.id.layoutContent);
            playButton = itemView.findViewById(R.id.imageView2);
            icon = itemView.findViewById(R.id.imageView1);
            editButton = itemView.findViewById(R.id.imageView3);
        }
    }

}
