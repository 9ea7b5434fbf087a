/*
 * Captures the microphone as raw 16-bit mono PCM into a file on a background thread. start opens
 * the file, starts the AudioRecord and launches a loop that appends each chunk it reads. stop
 * clears the running flag, waits for that loop, closes the stream and releases the recorder.
 */
package app.ui;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as 16-bit mono PCM at 11025 Hz, writing the bytes to a file as they are read.
 */
public class PcmRecorder {
    public int sampleRate = 11025;
    public AudioRecord record;
    public FileOutputStream out;
    public Thread thread;
    /**
     * Volatile so the loop thread sees the write in stop and leaves its loop.
     */
    public volatile boolean running;

    public void start(File file) throws IOException {
        out = new FileOutputStream(file);
        // The minimum buffer size for these settings also sizes the loop's read buffer.
        final int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        record.startRecording();
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                try {
                    while (running) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    public void stop() {
        running = false;
        if (thread == null) {
            return;
        }
        try {
            // Joining first lets the last write finish before the stream closes and the recorder
            // is released.
            thread.join();
            out.close();
        } catch (InterruptedException | IOException e) {
            e.printStackTrace();
        }
        record.stop();
        record.release();
        thread = null;
    }
}
