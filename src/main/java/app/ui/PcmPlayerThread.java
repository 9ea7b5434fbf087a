/*
 * Plays one buffer of 16-bit PCM audio on its own thread through a streaming AudioTrack; samples
 * and sampleCount must be set before start().
 */
package app.ui;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

//定义PCM 格式的音频播放线程
public class PcmPlayerThread extends Thread{
    // 定义 pcm 音频播放器的 采样频率为 44.1KHz CD 音质
    public int sampleRate = 44100; // 采样率
    public AudioTrack track;
    public int sampleCount;
    public short[] samples;
    public boolean running;

    //在其run 方法中，实现pcm 数据的播放。
    @Override
    public void run() {
        super.run();
        running = true;
        Log.i("iaminf", " run call");

        // The buffer size is in bytes, two per sample: 1000 samples give a 2000-byte buffer.
        track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                AudioFormat.CHANNEL_OUT_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, sampleCount * 2,
                AudioTrack.MODE_STREAM);
        track.play();
        track.write(samples, 0, sampleCount);
    }

}
