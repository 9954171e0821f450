/*
 * Captures microphone audio, encodes it with Opus in 10 ms frames and hands each packet to
 * PagingManager. The static start() and stop() send intents carrying a command extra, and
 * onStartCommand dispatches those commands. Capture runs on a Recorder thread; stopping it means
 * interrupting and joining that thread so that its finally block releases the AudioRecord.
 * onCreate requests audio focus, losing focus stops the service, and onDestroy repeats the thread
 * shutdown and gives up focus.
 */
package com.syrorio.behive.common.paging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.syrorio.behive.App;
import com.syrorio.behive.di.ComponentManager;
import com.score.rahasak.utils.OpusEncoder;

import java.util.Arrays;

import javax.inject.Inject;

public class PagingAudioService extends Service implements AudioManager.OnAudioFocusChangeListener {

  private static final String TAG = "PagingService";

  // Action and arguments for intents
  public static final String ACTION_COMMAND = "com.syrorio.behive.intent.action.COMMAND";
  /**
   * These values are read from the int extra keyed by ACTION_COMMAND. A missing extra yields 0,
   * which matches neither case, so that intent does nothing.
   */
  public static final int START_RECORDING_COMMAND = 1;
  public static final int STOP_RECORDING_COMMAND = 2;

  // Sampling rate of audio
  public static final int SAMPLE_RATE = 24000; // 24kHz

  // Samples per frame - 10ms at 24000 Hz
  public static final int FRAME_SIZE = 240;

  /**
   * Set by the injection in onCreate; the Recorder thread calls it once for every encoded frame.
   */
  @Inject
  PagingManager pagingManager;

  private AudioManager audioManager;
  /**
   * Only the most recently started Recorder is referenced; stopRecording and onDestroy interrupt
   * and join that one.
   */
  private Recorder recorderThread;

  @Override
  public void onCreate() {
    super.onCreate();

    // Must run before any recording starts, because Recorder dereferences pagingManager.
    ComponentManager.getInstance().getAppComponent().inject(this);

    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      Log.e(TAG, "onCreate: audioManager is null.");
    }
    // This service is passed as the listener, so later focus changes arrive at onAudioFocusChange.
    audioManager.requestAudioFocus(this,
        AudioManager.STREAM_VOICE_CALL,
        AudioManager.AUDIOFOCUS_GAIN);

  }


  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);

    // A sticky restart can deliver a null intent; that case sends no command.
    if (intent != null) {
      int commandExtra = intent.getIntExtra(ACTION_COMMAND, 0);
      switch (commandExtra) {
        case START_RECORDING_COMMAND: {
          startRecording();
          break;
        }
        case STOP_RECORDING_COMMAND: {
          stopRecording();
          break;
        }
      }
    }

    // With START_STICKY the system may recreate the service after killing it, and the null-intent
    // check above covers that case.
    return START_STICKY;
  }


  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is driven only through startService intents.
    return null;
  }

  private void startRecording() {
    recorderThread = new Recorder();
    recorderThread.start();
  }


  /**
   * The interrupt is seen only at the top of the capture loop, so join waits until the current
   * frame has been read, encoded and sent, and the recorder has been released, before stopSelf.
   */
  private void stopRecording() {
    if (recorderThread != null) {
      recorderThread.interrupt();
      try {
        recorderThread.join();

      } catch (InterruptedException e) {
        Log.w(TAG, "Interrupted waiting for audio thread to finish");
      }
    }
    stopSelf();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // This handles destruction paths that skip stopRecording, such as focus loss calling stopSelf.
    // If the thread has already finished, join returns at once.
    if (recorderThread != null) {
      recorderThread.interrupt();
      try {
        recorderThread.join();
      } catch (InterruptedException e) {
        Log.w(TAG, "Interrupted waiting for audio thread to finish");
      }
    }
    audioManager.abandonAudioFocus(this);
    stopForeground(true);
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    // Both permanent and transient loss stop the service, and onDestroy then ends the capture.
    // Gain and duck are no-ops.
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_GAIN:
        break;

      case AudioManager.AUDIOFOCUS_LOSS:
        // Lost focus for an unbounded amount of time
        stopSelf();
        break;

      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        // Lost focus for a short time
        stopSelf();
        break;

      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        // Lost focus for a short time, but it's ok to keep playing at an attenuated level
        // (not currently used)
        break;
    }
  }


  private class Recorder extends Thread {
    @Override
    public void run() {
      // Slightly raise thread priority
      android.os.Process.setThreadPriority(-1);

      // Used as the AudioRecord's internal buffer size; reads below still pull one frame at a
      // time.
      int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
          AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

      AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
          AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
          bufferSize);
      OpusEncoder encoder = new OpusEncoder();
      // Mono encoder at the same 24 kHz rate as the capture.
      encoder.init(SAMPLE_RATE, 1, 2048);

      recorder.startRecording();

      // pBuffer holds one frame: 240 samples × 2 bytes (16-bit mono) = 480 bytes, i.e. 10 ms.
      // pktBuffer receives the encoded output.
      byte[] pBuffer = new byte[FRAME_SIZE * 2];
      byte[] pktBuffer = new byte[1024];
      try {
        // interrupted() clears the flag and is checked once per frame.
        while (!interrupted()) {
          // Read data
          int bytesToRead = pBuffer.length;
          int offset = 0;
          // read may return fewer bytes than requested, so it loops until the frame is full, e.g.
          // 300 bytes and then 180. A negative count is an error code; it throws, and the finally
          // block still releases the recorder.
          while (bytesToRead > 0) {
            int count = recorder.read(pBuffer, offset, bytesToRead);
            if (count < 0) {
              throw new RuntimeException("recorderThread.read() returned error " + count);
            }
            bytesToRead -= count;
            offset += count;
          }

          // Encode and send the packet
          int encodeSize = encoder.encode(pBuffer, FRAME_SIZE, pktBuffer);
          // Copying trims the packet to its encoded length and gives PagingManager its own array,
          // since pktBuffer is reused on the next iteration.
          byte[] packet = Arrays.copyOf(pktBuffer, encodeSize);
          pagingManager.sendPagingData(packet);
        }
      } finally {
        // Runs whether the loop ends by interrupt or by exception, so the microphone is always
        // stopped and released.
        recorder.stop();
        recorder.release();
      }
    }
  }

  /**
   * start and stop both go through startService, so a running instance receives the command in
   * onStartCommand. If no instance is running, one is created first, which runs onCreate and
   * requests focus.
   */
  public static void start() {
    Context context = App.getInstance().getApplicationContext();
    Intent intent = new Intent(context, PagingAudioService.class);
    intent.putExtra(ACTION_COMMAND, START_RECORDING_COMMAND);
    context.startService(intent);
  }


  public static void stop() {
    Context context = App.getInstance().getApplicationContext();
    Intent intent = new Intent(context, PagingAudioService.class);
    intent.putExtra(ACTION_COMMAND, STOP_RECORDING_COMMAND);
    context.startService(intent);
  }
}
