/*
 * Shows a list of voice effects, loading each row's icon from the item's value with Glide and
 * showing its label as the name. Rows at positions 0 and 2 are always free; other rows are
 * unlocked only when the "isOneSubscribed" flag in the "billingPref" preferences is true. Tapping
 * a row asks the listener to preview that effect. Tapping the row's button either applies the
 * effect and saves a timestamped WAV under Downloads/VoiceChangerApp, or, when the row is locked,
 * shows a toast and the premium panel. The listener field must hold an
 * EffectsActivity.EffectListener, because every use casts it to that type.
 */
package app.listeners.effects;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ValueLabel;

import com.bumptech.glide.Glide;
import com.ralbedex.apps.girl.voice.changer.EffectsActivity;
import com.ralbedex.apps.girl.voice.changer.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class EffectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when binding and clicking, not in the constructor, so it can be assigned after the
     * adapter is built but must be set before row 0 is bound.
     */
    public EffectClickListener listener;
    public Context context;
    public List<ValueLabel> effects;
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before the first
     * onBindViewHolder that reads it.
     */
    public SharedPreferences sp;

    /**
     * Declares no methods; each call site casts the instance to EffectsActivity.EffectListener to
     * reach previewEffect and its activity.
     */
    public interface EffectClickListener {
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list show up on the
     * next bind.
     */
    public EffectsAdapter(Context context, List<ValueLabel> effects, String recordingPath) {
        this.context = context;
        this.effects = effects;
    }

    @Override
    public int getItemCount() {
        List<ValueLabel> list = this.effects;
        // A null list gives zero rows instead of throwing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same design_effects layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_effects, viewGroup, false);
        // Re-fetched for each new holder; the lock check in onBindViewHolder reads it.
        this.sp = this.context.getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // The click listeners below capture this position, so a holder that is rebound gets new
        // listeners with its new position.
        final int position = holder.getAdapterPosition();
        ValueLabel valueLabel = this.effects.get(position);
        // Example: position 1 shows the lock icon unless the flag is true; positions 0 and 2
        // always show the download icon.
        if (position == 0 || position == 2 || this.sp.getBoolean("isOneSubscribed", false)) {
            ((EffectViewHolder) holder).downloadButton.setImageResource(R.drawable.icon_download);
        } else {
            ((EffectViewHolder) holder).downloadButton.setImageResource(R.drawable.effect_lock_icon);
        }
        Glide.with(this.context).load(valueLabel.value).into(((EffectViewHolder) holder).iconView);
        ((EffectViewHolder) holder).nameView.setText("" + valueLabel.label);
        ((EffectViewHolder) holder).downloadButton.setVisibility(View.VISIBLE);
        ((EffectViewHolder) holder).loadingIndicator.setVisibility(View.GONE);
        ((EffectViewHolder) holder).downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EffectClickListener effectClickListener = EffectsAdapter.this.listener;
                List<ValueLabel> list = EffectsAdapter.this.effects;
                EffectsActivity.EffectListener effectListener = (EffectsActivity.EffectListener) effectClickListener;
                // Throws NullPointerException when the listener is unset; this happens before the
                // try block, so the catch below does not log it.
                Objects.requireNonNull(effectListener);
                try {
                    // Free rows skip the subscription check; both branches then follow the same
                    // steps: apply the effect, make sure the folder exists, and start the save
                    // task.
                    if (position == 0 || position == 2) {
                        EffectsActivity.applyEffect(effectListener.activity, position);
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // Uses Locale.US so the digits stay ASCII; the name has one-second
                        // resolution, so two saves in the same second build the same path.
                        String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date()) + ".wav";
                        File outFile = new File(folder.getAbsolutePath() + File.separator + (effectListener.activity.fileNamePrefix + "_" + fileName));
                        effectListener.activity.new SaveEffectTask(new WeakReference(effectListener.activity), new WeakReference(effectListener.activity), effectListener.activity.recordingPath, outFile.getAbsolutePath(), position).execute();
                    } else if (effectListener.activity.billingPrefs.getBoolean("isOneSubscribed", false)) {
                        EffectsActivity.applyEffect(effectListener.activity, position);
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date()) + ".wav";
                        File outFile = new File(folder.getAbsolutePath() + File.separator + (effectListener.activity.fileNamePrefix + "_" + fileName));
                        effectListener.activity.new SaveEffectTask(new WeakReference(effectListener.activity), new WeakReference(effectListener.activity), effectListener.activity.recordingPath, outFile.getAbsolutePath(), position).execute();
                    } else {
                        Toast.makeText(effectListener.activity, "Please subscribe to unlock effects", Toast.LENGTH_SHORT).show();
                        // The inner catch ignores failures in reaching the premium views, so the
                        // toast still shows.
                        try {
                            if (effectListener.activity.binding.premiumLayout.scrollView.getVisibility() != View.VISIBLE) {
                                effectListener.activity.binding.premiumLayout.scrollView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    // Any failure while saving is only logged and printed; the row stays as it is.
                    Log.d("saveTest", "save Error : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
        // Row 0 starts its preview whenever it is bound, including each time it is rebound after
        // scrolling.
        if (position == 0) {
            EffectClickListener effectClickListener = this.listener;
            List<ValueLabel> list = this.effects;
            EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
            ((EffectsActivity.EffectListener) effectClickListener).previewEffect(list, effectViewHolder.downloadButton, effectViewHolder.loadingIndicator, 0);
        }
        ((EffectViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EffectClickListener effectClickListener = EffectsAdapter.this.listener;
                List<ValueLabel> list = EffectsAdapter.this.effects;
                ImageView imageView = ((EffectViewHolder) holder).downloadButton;
                AVLoadingIndicatorView aVLoadingIndicatorView = ((EffectViewHolder) holder).loadingIndicator;
                ((EffectsActivity.EffectListener) effectClickListener).previewEffect(list, imageView, aVLoadingIndicatorView, position);
            }
        });
    }

    /**
     * Looks up the four child views once, so binding does not search the layout again.
     */
    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView downloadButton;
        public AVLoadingIndicatorView loadingIndicator;

        public EffectViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.iconStart);
            this.nameView = view.findViewById(R.id.name);
            this.downloadButton = view.findViewById(R.id.btnDownload);
            this.loadingIndicator = view.findViewById(R.id.effectAnimation);
        }
    }
}
