/*
 * Wraps the activity_effects layout, rooted at a RelativeLayout, in an object of typed view
 * fields, among them a RecyclerView, a seek bar and a nested PremiumBinding. inflate creates the
 * tree with no parent and hands its root to bind, which finds each child by id. Only the
 * premiumLayout subtree is validated, through PremiumBinding.bind, which throws when any of its
 * required views is absent; every other lookup may leave a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.apps.girl.voice.changer.R;

public final class MainScreenBinding {
    public final RelativeLayout rootView;
    public final ImageView photoIcon;
    public final ImageView cameraIcon;
    public final ImageView closeScreenIcon;
    public final ImageView infoCameraIcon;
    /**
     * Bound to the subtree with id premiumLayout, which must be a ScrollView holding every view
     * PremiumBinding.bind requires.
     */
    public final PremiumBinding premiumLayout;
    public final RecyclerView selectImagesRv;
    public final AppCompatSeekBar seekBar;
    public final TextView appName;
    public final TextView selectImage;
    public final TextView statusText;

    /**
     * infoViewIcon is typed RelativeLayout and saveIcon LinearLayout. Because findViewById is
     * generic, each result is cast to its parameter type at the call, so a view of another class
     * under that id throws ClassCastException in bind.
     */
    public MainScreenBinding(
            RelativeLayout rootView,
            ImageView photoIcon,
            ImageView cameraIcon,
            ImageView closeScreenIcon,
            ImageView infoCameraIcon,
            LinearLayout infoDrop,
            LinearLayout infoExclim,
            RelativeLayout infoViewIcon,
            LinearLayout saveIcon,
            PremiumBinding premiumLayout,
            RecyclerView selectImagesRv,
            AppCompatSeekBar seekBar,
            TextView appName,
            TextView selectImage,
            TextView infoText,
            TextView statusText) {
        this.rootView = rootView;
        this.photoIcon = photoIcon;
        this.cameraIcon = cameraIcon;
        this.closeScreenIcon = closeScreenIcon;
        this.infoCameraIcon = infoCameraIcon;
        this.premiumLayout = premiumLayout;
        this.selectImagesRv = selectImagesRv;
        this.seekBar = seekBar;
        this.appName = appName;
        this.selectImage = selectImage;
        this.statusText = statusText;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_effects, null, false));
    }

    public static MainScreenBinding bind(View rootView) {
        // Every child argument except the nested PremiumBinding is passed through unchecked.
        return new MainScreenBinding(
                (RelativeLayout) rootView,
                rootView.findViewById(R.id.photoIcon),
                rootView.findViewById(R.id.cameraIcon),
                rootView.findViewById(R.id.closeScreenIcon),
                rootView.findViewById(R.id.infoCameraIcon),
                rootView.findViewById(R.id.infoDrop),
                rootView.findViewById(R.id.infoExclim),
                rootView.findViewById(R.id.infoViewIcon),
                rootView.findViewById(R.id.saveIcon),
                PremiumBinding.bind(rootView.findViewById(R.id.premiumLayout)),
                rootView.findViewById(R.id.selectImagesRv),
                rootView.findViewById(R.id.seekBar),
                rootView.findViewById(R.id.appName),
                rootView.findViewById(R.id.selectImage),
                rootView.findViewById(R.id.infoText),
                rootView.findViewById(R.id.statusText));
    }
}
