// Stand-in for IdealRecorder (tech.oom.idealrecorder), written from this app's calls: a microphone that hears silence.
package tech.oom.idealrecorder;

/** Recording events, all delivered on the main thread. Override the ones you need. */
public abstract class StatusListener {

    public void onStartRecording() {
    }

    public void onRecordData(short[] data, int length) {
    }

    public void onVoiceVolume(int volume) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onFileSaveSuccess(String fileUri) {
    }

    public void onStopRecording() {
    }
}
