/*
 * A Runnable that reschedules itself on a main-thread Handler. start opens the microphone and
 * posts the first run. Each run reads what is buffered, turns the loudest sample into a level and
 * reports it. stop removes the pending run and releases the recorder. A non-null audioRecord marks
 * a running detector. The threshold and listener are read on every run, so changing them takes
 * effect on the next tick.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.blowing;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Listens to the microphone and reports its level ten times a second on the main thread, in
 * decibels of the loudest sample of the last tenth (20 log10 of the 16-bit amplitude, up to about
 * 90). A loudest sample under the threshold reports 0; a microphone that can't be read reports NaN.
 * start throws a RuntimeException when the microphone can't be opened (taken by another app).
 */
public class BlowDetector implements Runnable {

    public interface BlowListener {
        void onVolumeChanged(double volume);
    }

    private static final int SAMPLE_RATE = 8000;
    private static final int INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BlowListener listener;
    private int threshold;
    private AudioRecord audioRecord;
    private short[] buffer;

    public void setListener(BlowListener listener) {
        this.listener = listener;
    }

    /** The amplitude (0..32767) under which the microphone counts as silent. */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void start() {
        // 8000 samples per second × 0.1 s × 2 bytes = 1600 bytes, enough for one interval. The
        // device minimum is used if it is larger.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * INTERVAL_MS / 1000 * 2);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            // The recorder is released before throwing, so a failed start does not hold the
            // microphone. audioRecord stays null, so stop and run then do nothing.
            record.release();
            throw new IllegalStateException("microphone not available");
        }
        record.startRecording();
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            throw new IllegalStateException("microphone in use");
        }
        audioRecord = record;
        // The buffer is sized in shorts: 1600 bytes gives 800 samples, a tenth of a second.
        buffer = new short[size / 2];
        handler.postDelayed(this, INTERVAL_MS);
    }

    public void stop() {
        // Removing the callback first keeps a pending run from reading a released recorder. run
        // also returns early once audioRecord is null.
        handler.removeCallbacks(this);
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public void run() {
        if (audioRecord == null) {
            return;
        }
        // A non-blocking read means the main thread never waits. It returns only what has arrived,
        // possibly 0 samples, which reports 0. Negative values are error codes.
        int read = audioRecord.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
        double volume;
        if (read < 0) {
            volume = Double.NaN;
        } else {
            int max = 0;
            for (int i = 0; i < read; i++) {
                // Widening to int before abs matters: the short -32768 becomes 32768, which int
                // can hold.
                max = Math.max(max, Math.abs((int) buffer[i]));
            }
            // Example with threshold 1000: a peak of 500 reports 0, and a peak of 10000 reports
            // 20·log10(10000) = 80. With threshold 0, the max == 0 test keeps log10(0) from giving
            // negative infinity.
            volume = max < threshold || max == 0 ? 0 : 20 * Math.log10(max);
        }
        if (audioRecord != null) {
            // Rescheduled before the listener is notified, so a listener that calls stop still
            // cancels the run just posted.
            handler.postDelayed(this, INTERVAL_MS);
        }
        if (listener != null) {
            listener.onVolumeChanged(volume);
        }
    }
}
