/*
 * Shows sixteen voice effects, loads a stored recording as 16-bit samples, and plays or exports it
 * at a sample rate tied to each effect. In onCreate the parallel effect arrays fill the adapter,
 * LoadSamplesTask reads the file named by the file_name preference under Downloads/VoiceChangerApp
 * into samples and sampleCount, and pitchThread is built. selectEffect turns an index into a rate,
 * and startPlayback hands the rate, count and samples to pitchThread and runs it through PitchTask
 * off the UI thread. saveFun writes a WAV copy whose header carries the chosen rate. exitActivity
 * stops playback before finishing, and onDestroy deletes the recording and share files.
 */
package com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.EffectsAdapter;
import app.ui.EffectItem;
import app.ui.PcmPlayerThread;

import com.ralbedex.apps.girl.voice.changer.R;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class SinkEffectsActivity extends AppCompatActivity {
    /**
     * Indexed in step with effectNames and playIcons. onCreate loops to effectNames.length, so
     * each of the three arrays needs at least that many entries (16 each now) or building the list
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] effectIcons = {
            R.drawable.ic_change_child, R.drawable.ic_change_child, R.drawable.ic_change_child, R.drawable.ic_change_child,
            R.drawable.ic_change_child, R.drawable.ic_change_child,
            R.drawable.ic_change_normal, R.drawable.ic_change_duck,R.drawable.ic_change_alien,
            R.drawable.ic_change_devil, R.drawable.ic_change_big_robot, R.drawable.ic_change_normal,
            R.drawable.ic_change_chipmunk, R.drawable.ic_change_hoarse,
            R.drawable.ic_change_bee,R.drawable.ic_change_giant,};

    /**
     * Because this array is static it outlives the activity, so exitActivity writes the play
     * drawable back into every slot before finishing.
     */
    public static final int[] playIcons = {
            R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play,
            R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play,
            R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play,
            R.drawable.play};

    public static final String[] effectNames = {"Baby", "Heliumfied", "FunEffect", "Female", "Low pitch", "Woman",
            "Original Voice", "Prank voice", "Scary voice ", "Ghost","Robot",
            "Normal", "Chipmunk", "Funny", "Bee","Giant"

    };

    /**
     * Entry i equals the rate selectEffect assigns for index i; for example, index 8 gives 8000.
     * Changing one without the other makes the list and playback disagree.
     */
    public static final int[] effectRates = {20500, 18300, 16000, 14900, 14000, 13100, 12000, 22000, 8000,
            5000, 6050, 11025, 16000, 22050, 41000, 5500};


    /**
     * Receives rate, count and samples from startPlayback. PitchTask calls its run() on an
     * AsyncTask worker, and stopTune reads its running flag and track.
     */
    public PcmPlayerThread pitchThread;
    /**
     * Static and reassigned by saveFun and LoadSamplesTask.doInBackground, each time opening the
     * same VoiceChangerPrime file.
     */
    public static SharedPreferences prefs;
    /**
     * Points at the most recently created activity; it is set in onCreate.
     */
    public static SinkEffectsActivity instance = null;
    public RecyclerView recyclerView;
    public ArrayList<EffectItem> effectItems;
    public EffectsAdapter adapter;
    /**
     * Read from the rating_true preference at creation, defaulting to 0, and only logged by
     * exitActivity.
     */
    public int rating = 0;
    /**
     * Set on the background thread by LoadSamplesTask to the recording under
     * Downloads/VoiceChangerApp.
     */
    public File inputFile = null;
    /**
     * Chosen by saveFun. Only the extras branch resets it, so a value from an earlier call can
     * carry over.
     */
    public File exportSourceFile = null;

    public android.content.SharedPreferences billingPrefs;

    public void stopTune() {
        String message;
        // Only the running flag is checked, so stopTune does nothing when playback is not
        // flagged as running.
        if (pitchThread.running) {
            // Clearing the flag first sends a repeated call to the else branch, so the track is
            // not stopped twice.
            pitchThread.running = false;
            Log.i("iaminf", " stoptune ");
            try {
                AudioTrack audioTrack = pitchThread.track;
                // The track is nulled after release, and this check then keeps later calls from
                // touching a released AudioTrack.
                if (audioTrack != null) {
                    audioTrack.stop();
                    pitchThread.track.release();
                    pitchThread.track = null;
                    Log.i("iaminf", " stoptune if ");
                }
                // join blocks the caller until pitchThread ends; through exitActivity that caller
                // is the UI thread. An InterruptedException is only logged.
                pitchThread.join();
                pitchThread.interrupt();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.i("iaminf", " stoptune error = " + e);
            }
            message = "if stopaudio";
        } else {
            message = "else stopaudio";
        }
        Log.d("iaminf", message);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find iv_back and
        // listView1.
        setContentView(R.layout.activity_sink_effects);
        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        instance = this;


        recyclerView = findViewById(R.id.listView1);

        prefs = getSharedPreferences("VoiceChangerPrime", MODE_PRIVATE);
        rating = prefs.getInt("rating_true", 0);

        effectItems = new ArrayList<>();

        // Every item starts with its flag false and the play icon for its slot.
        for (int i = 0; i < effectNames.length; i++) {
            EffectItem item = new EffectItem(playIcons[i], effectNames[i], effectIcons[i],false);
            effectItems.add(item);

        }
        adapter = new EffectsAdapter(this, effectItems);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Loading runs in the background. pitchThread is assigned on the UI thread within
        // onCreate, so it exists before any list click can reach selectEffect.
        new LoadSamplesTask().execute();
        pitchThread = new PcmPlayerThread();


    }
    @Override
    public void onDestroy() {

        // Both names default to empty. Each file is deleted only if it exists under
        // Downloads/VoiceChangerApp, before super.onDestroy runs.
        String file_nameshare = prefs.getString("file_nameshare", "");
        String result = prefs.getString("file_name", "");
        File directory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
        File file = new File(directory, result);
        File shareFile = new File(directory, file_nameshare);


        if (file.exists()) {
            file.delete();
        }
        if (shareFile.exists()) {
            shareFile.delete();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        exitActivity();
    }
    public static int sampleRate = 0;

    /**
     * Writes Downloads/VoiceChangerApp/<result>.wav from the chosen source at the given rate; for
     * example, saveFun(16000, "clip") produces clip.wav. Read and write errors go to the caller as
     * IOException.
     */
    public void saveFun(int sampleRate, String result) throws IOException {

        prefs = getSharedPreferences("VoiceChangerPrime", MODE_PRIVATE);
        String file_nameshare = prefs.getString("file_nameshare", "");
        Bundle extras = getIntent().getExtras();
        // Intent extras take precedence, so their file_nameshare is used even when the preference
        // also holds a name.
        if (extras != null) {
            exportSourceFile = null;
            String fileName = extras.getString("file_nameshare");
            Log.d("TAG", "we are in extra and file name:" + fileName);
            File directory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
            exportSourceFile = new File(directory, fileName);
        } else if (!file_nameshare.isEmpty()) {
            Log.d("TAG", "we are in if");

            File directory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
            exportSourceFile = new File(directory, file_nameshare);
            }
        File outputDirectory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");

        File outputFile = new File(outputDirectory, result + ".wav");
        // With neither the extra nor a stored share name there is nothing to export.
        if (exportSourceFile == null) {
            throw new FileNotFoundException("No recording to save");
        }
        try {
            writeWav(exportSourceFile, outputFile, sampleRate);
        } catch (IOException e) {
            e.printStackTrace();
            // The trace is printed and the same exception is rethrown, so the caller still sees
            // the failure.
            throw e;
        }
    }
    /**
     * Stops playback and restores the static play icons before finish. Both the back key and
     * BackPress route here.
     */
    public void exitActivity() {

        stopTune();
        for (int i = 0; i < effectNames.length; i++) {
            playIcons[i] =R.drawable.play;
        }
        Log.d("TAG", "backpres22s       " + rating);
      finish();


    }

    public void BackPress(View view) {
        exitActivity();
    }

    /**
     * Fills samples and sampleCount from the recording while a modal dialog is shown.
     */
    public class LoadSamplesTask  extends AsyncTask<Void, Void, Void>
    {
        public ProgressDialog progressDialog = new ProgressDialog(SinkEffectsActivity.this);

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("\tPlease wait...");
            // A non-cancelable dialog stays up until onPostExecute, keeping the list from being
            // used while samples is being filled.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            prefs = getSharedPreferences("VoiceChangerPrime", MODE_PRIVATE);
            String file_name = prefs.getString("file_name", "");

            try {


                inputFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp/" + file_name);

                // Two bytes per sample, truncating: a 10001-byte file gives sampleCount 5000 and a
                // 5001-slot array whose last slot stays 0.
                sampleCount = (int) (inputFile.length() / 2);
                samples = new short[sampleCount + 1];
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(inputFile);
                    BufferedInputStream bis = new BufferedInputStream(fis);
                    DataInputStream dis = new DataInputStream(bis);

                    // Read the stream of data
                    int i = 0;
                    while (i < sampleCount) {
                        // readShort assembles bytes big-endian, and reversing turns that into the
                        // little-endian value; for example, bytes 34 12 read as 0x3412 and become
                        // 0x1234.
                        samples[i] = Short.reverseBytes(dis.readShort());
                        Log.i("iaminf", "i  = " + i + " bufferSizeInBytes patrh   = " + sampleCount);
                        i++;
                    }
                    // Close the streams
                    dis.close();
                } catch (FileNotFoundException e) {
                    // A missing file has a length of 0, so sampleCount is 0 and samples holds one
                    // zero. An IOException partway through leaves the later slots at 0.
                    Log.i("iaminf", "FileNotFoundException  = " + e);
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.i("iaminf", "IOException  = " + e);
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
        }
    }

    // Each effect plays the recorded samples back at a different sample rate.
    public void selectEffect(int i) {


        // Index i matches effectNames[i]. Indexes 2 and 12 both use 16000. An i outside 0..15
        // matches no branch and leaves sampleRate and playback unchanged.
        if (i == 0) {
            sampleRate = 20500;
            startPlayback(sampleRate);
            Log.d("TAG", "beep");

        } else if (i == 1) {
            sampleRate = 18300;
            startPlayback(sampleRate);

        } else if (i == 2) {
            sampleRate = 16000;
            startPlayback(sampleRate);


        } else if (i == 3) {
            sampleRate = 14900;
            startPlayback(sampleRate);


        } else if (i == 4) {
            sampleRate = 14000;
            startPlayback(sampleRate);


        } else if (i == 5)
        {
            sampleRate = 13100;
            startPlayback(sampleRate);

        }
         else if (i == 6)
         {
            sampleRate = 12000;
            startPlayback(sampleRate);

        }
         else if (i == 7)
         {
            sampleRate = 22000;
            startPlayback(sampleRate);

        }
         else if (i == 8) {
            sampleRate = 8000;
            startPlayback(sampleRate);

        } else if (i == 9) {
            sampleRate = 5000;
            startPlayback(sampleRate);


        } else if (i == 10) {
            sampleRate = 6050;
            startPlayback(sampleRate);

        } else if (i == 11) {
            sampleRate = 11025;
            startPlayback(sampleRate);

        } else if (i == 12) {
            sampleRate = 16000;
            startPlayback(sampleRate);



        }  else if (i == 13) {
            sampleRate = 22050;
            startPlayback(sampleRate);

        } else if (i == 14) {
            sampleRate = 41000;
            startPlayback(sampleRate);

        } else if (i == 15) {
            sampleRate = 5500;
            startPlayback(sampleRate);

        }

    }

    /**
     * The samples array is handed over by reference, so pitchThread reads the same array that
     * LoadSamplesTask filled.
     */
    public void startPlayback(int rate) {

        pitchThread.sampleRate = rate;
        pitchThread.sampleCount = sampleCount;
        pitchThread.samples = samples;

        // execute() uses AsyncTask's serial executor. A new PitchTask therefore waits until any
        // earlier task's doInBackground, including a playing run(), has returned.
        new PitchTask().execute();

    }
    public class PitchTask  extends AsyncTask<Void, Void, Void>
    {
        ProgressDialog progressDialog = new ProgressDialog(SinkEffectsActivity.this);

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {


            try {
                // run() is called directly, so playback happens on this AsyncTask worker and
                // occupies it until run returns.
                pitchThread.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }


    public short[] samples;
    public int sampleCount;

    /**
     * Writes a 44-byte PCM header for mono 16-bit audio at sampleRate, then the input file's bytes
     * unchanged. The effect in the saved file therefore lies only in the rate the header declares.
     */
    public static void writeWav(File input, File output, int sampleRate) throws IOException {
        // The buffer is sized to the whole file and filled by a single read call.
        byte[] bytes = new byte[(int) input.length()];
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(new FileInputStream(input));
            dataInputStream.read(bytes);
        } finally {
            if (dataInputStream != null) {
                dataInputStream.close();
            }
        }
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(new FileOutputStream(output));
            // WAV header: PCM, mono, 16-bit, little-endian
            writeFourCC(dataOutputStream, "RIFF");
            // The RIFF size counts everything after its own 8 bytes: 36 more header bytes plus the
            // data. A 1000-byte input gives 1036.
            writeIntLE(dataOutputStream, bytes.length + 36);
            writeFourCC(dataOutputStream, "WAVE");
            writeFourCC(dataOutputStream, "fmt ");
            // Sixteen is the fmt chunk length for plain PCM. The next two fields are format 1
            // (PCM) and one channel.
            writeIntLE(dataOutputStream, 16);
            writeShortLE(dataOutputStream, (short) 1);
            writeShortLE(dataOutputStream, (short) 1);
            writeIntLE(dataOutputStream, sampleRate);
            // Byte rate is sampleRate × 1 channel × 2 bytes; for 16000 it is 32000.
            writeIntLE(dataOutputStream, 2 * sampleRate);
            // Block align of 2 must agree with the 2 * sampleRate byte rate above and the 16 bits
            // per sample below.
            writeShortLE(dataOutputStream, (short) 2);
            writeShortLE(dataOutputStream, (short) 16);
            writeFourCC(dataOutputStream, "data");
            // The data size is the byte count of the first read, which matches what follows only
            // when that read returned the whole file.
            writeIntLE(dataOutputStream, bytes.length);
            short[] shorts = new short[(bytes.length / 2)];
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
            ByteBuffer buffer = ByteBuffer.allocate(shorts.length * 2);

            for (short s : shorts) {
                buffer.putShort(s);
            }
            // Both buffers are sized to the file. chunk takes each extra read at offset 0 before
            // it is copied into data.
            byte[] data = new byte[((int) input.length())];
            byte[] chunk = new byte[((int) input.length())];
            FileInputStream fileInputStream = new FileInputStream(input);

            try {
                int i = 0;
                // One read may return fewer bytes than asked; the loop below fetches the rest into
                // chunk and copies each piece to its offset from the end of data.
                int read = fileInputStream.read(data, 0, (int) input.length());
                if (read < ((int) input.length())) {
                    int length = ((int) input.length()) - read;
                    while (length > 0) {
                        read = fileInputStream.read(chunk, i, length);
                        System.arraycopy(chunk, 0, data, ((int) input.length()) - length, read);
                        length -= read;
                        i = 0;
                    }
                }
            } catch (IOException e) {
                throw e;
            } finally {
                fileInputStream.close();
            }
            // The bytes are written exactly as stored, so their byte order must already be
            // little-endian, as the header implies.
            dataOutputStream.write(data);
        } finally {
            if (dataOutputStream != null) {
                dataOutputStream.close();
            }
        }
    }

    /**
     * write(int) emits only the low 8 bits, so shifting by 0, 8, 16 and 24 outputs
     * least-significant first; 16000 (0x3E80) becomes 80 3E 00 00.
     */
    public static void writeIntLE(DataOutputStream dataOutputStream, int i) throws IOException {
        dataOutputStream.write(i >> 0);
        dataOutputStream.write(i >> 8);
        dataOutputStream.write(i >> 16);
        dataOutputStream.write(i >> 24);
    }

    /**
     * Sign extension in s >> 8 does not matter, since write keeps only the low 8 bits; -2 (0xFFFE)
     * gives FE FF.
     */
    public static void writeShortLE(DataOutputStream dataOutputStream, short s) throws IOException {
        dataOutputStream.write(s >> 0);
        dataOutputStream.write(s >> 8);
    }

    /**
     * Each char is written as its low byte, so tags must be ASCII; all four used here are exactly
     * four characters.
     */
    public static void writeFourCC(DataOutputStream dataOutputStream, String str) throws IOException {
        for (int i = 0; i < str.length(); i++) {
            dataOutputStream.write(str.charAt(i));
        }
    }
}
