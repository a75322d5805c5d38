package app.ffmpeg.task;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.VideoProcessActivity;
import crazy.pradeep.davtomp4.utils.checkview.CheckView;
import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

import app.ffmpeg.util.MediaUtils;
import app.ffmpeg.util.ResultCallback;

import f.d.d.t.c0.n0;
import f.d.d.t.c0.p0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Callback for video conversion
 * Implements the ResultCallback interface
 * Handles success and failure
 * Updates the UI accordingly
 */
public final class ConversionCallback implements ResultCallback {
    public final VideoProcessActivity activity;
    /**
     * Becomes the activity's convertedFilePath only once the completion views have updated without
     * error.
     */
    public final String outputPath;

    public ConversionCallback(VideoProcessActivity videoProcessActivity, String str) {
        this.activity = videoProcessActivity;
        this.outputPath = str;
    }

    @Override
    public void onSuccess(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        try {
            VideoProcessActivity videoProcessActivity = this.activity;
            int defaultFlag = VideoProcessActivity.DEFAULT_FLAG;
            // If showCompletion or the check animation throws, the path is never set, the rate
            // dialog is skipped, and the error is reported instead.
            videoProcessActivity.showCompletion(true);

            ((CheckView) this.activity.findViewById(R.id.checkView)).check();
            this.activity.convertedFilePath = this.outputPath;
            this.activity.runOnUiThread(new ShowRateDialogTask(this.activity));
        } catch (Exception exception) {
            exception.printStackTrace();
            HashMap hashMap = new HashMap();
            
            hashMap.put(Intrinsics.stringPlus("method", System.currentTimeMillis()), "onSuccessCommand");
            String expKey = Intrinsics.stringPlus("exp", System.currentTimeMillis());
            String localizedMessage = exception.getLocalizedMessage();
            hashMap.put(expKey, Intrinsics.stringPlus("", localizedMessage));

            f.d.d.o.j.j.v crashReport = f.d.d.o.i_2.a().a.f_4;
            crashReport.e.c(hashMap);
            Map customKeys = crashReport.e.a();
            crashReport.f_4.b(new f.d.d.o.j.j.y(crashReport, customKeys, false));

            f.d.d.o.i_2.a().b(exception);
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        VideoProcessActivity videoProcessActivity = this.activity;
        // Only the toast goes to the UI thread; finish() and the path reset run on whichever
        // thread delivers the failure.
        videoProcessActivity.runOnUiThread(new ShowToastTask(videoProcessActivity, str));

        this.activity.finish();
        this.activity.convertedFilePath = "";
    }

    @Override
    public void onLogMessage(com.simform.videooperations.LogMessage logMessage) {
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        VideoProcessActivity videoProcessActivity = this.activity;
        // Every log line clears the path, so a value set by onSuccess survives only if no log
        // message arrives after it.
        videoProcessActivity.convertedFilePath = "";
        String str = logMessage.text;
        // ffmpeg reports the input's length before any progress line: those seconds are 100%.
        int durationIndex = StringsKt.indexOf(str, "Duration: ", 0, false);
        float duration = durationIndex == -1 ? 0f
                : MediaUtils.INSTANCE.parseTime(str.substring(durationIndex + 10).split(",")[0], false);
        if (duration > 0f) {
            videoProcessActivity.runOnUiThread(() -> {
                videoProcessActivity.maxProgress = duration;
                ((CircularProgressIndicator) videoProcessActivity.findViewById(R.id.circular_progress)).setMaxProgress(duration);
            });
        }
        int timeIndex = StringsKt.indexOf(str, "time=", 0, false);
        int bitrateIndex = StringsKt.indexOf(str, "bitrate=", 0, false);
        // Lines lacking either "time=" or "bitrate=" are not treated as progress and are skipped
        // entirely, upload included.
        if (!(timeIndex == -1 || bitrateIndex == -1)) {
            // Keeps "time=" and drops "bitrate=": for "time=00:01:23.45 bitrate=512kbits/s" this
            // gives "time=00:01:23.45 ".
            String substring = str.substring(timeIndex, bitrateIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            String obj = StringsKt.trim((CharSequence) StringsKt.replace(substring, "time=", "", false)).toString();

            // Upload the conversion log to Firestore once per conversion
            if (!videoProcessActivity.isActive) {
                Intrinsics.checkNotNullParameter(str, "log");
                f.d.d.t.e_2 logCollection = f.d.b.c.a.p0(f.d.d.y.a.a).a("mp4_logs");
                Intrinsics.checkNotNullExpressionValue(logCollection, "db.collection(\"mp4_logs\")");
                Random random = f.d.d.t.h0.u.a_4;
                StringBuilder sb = new StringBuilder();
                // 20 picks from the 62-symbol alphabet. nextInt(62) yields 0 to 61, exactly the
                // alphabet's index range, giving 62^20 possible ids.
                for (int index = 0; index < 20; index++) {
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                            .charAt(f.d.d.t.h0.u.a_4.nextInt(62)));
                }
                // The generated id is read back and reused both as the document key and as the
                // stored "id" field, so each log document names itself.
                String str2 = logCollection.b(sb.toString()).a.q.l();

                Intrinsics.checkNotNullExpressionValue(str2, "dbCollection.document().id");
                HashMap hashMap = new HashMap();
                hashMap.put("id", str2);

                hashMap.put("log", str);
                hashMap.put("created_at", System.currentTimeMillis());

                f.d.d.t.g_2 documentRef = logCollection.b(str2);
                f.d.d.t.w setOptions = f.d.d.t.w.a_4;
                f.d.b.c.a.w(hashMap, "Provided data must not be null.");

                f.d.b.c.a.w(setOptions, "Provided options must not be null.");
                p0 parsedData;
                // With setOptions.b set, the write gets a field mask: the given one if present,
                // otherwise every field path found in the data. Without it the mask stays null.
                if (setOptions.b) {
                    f.d.d.t.z dataReader = documentRef.b.f_4;
                    f.d.d.t.e0.p.c_2 fieldMask = setOptions.c;
                    Objects.requireNonNull(dataReader);
                    n0 accumulator = new n0(2);
                    f.d.d.t.e0.l_2 parsedFields = dataReader.a(hashMap, accumulator.a());
                    if (fieldMask != null) {
                        // Every masked path must match a parsed field or a transform path, else
                        // IllegalArgumentException naming that path.
                        for (f.d.d.t.e0.j_2 fieldPath : fieldMask.a_4) {
                            Iterator<f.d.d.t.e0.j_2> fieldIterator = accumulator.b.iterator();
                            while (true) {
                                int found;
                                check: {
                                    if (!fieldIterator.hasNext()) {
                                        Iterator<f.d.d.t.e0.p.d_2> transformIterator = accumulator.c.iterator();
                                        do {
                                            if (!transformIterator.hasNext()) {
                                                found = 0;
                                                break check;
                                            }
                                        } while (!fieldPath.q(transformIterator.next().a));
                                    } else if (!fieldPath.q(fieldIterator.next())) {
                                        continue;
                                    }
                                    found = 1;
                                }
                                if (found == 0) {
                                    String errorMessage = new StringBuilder("Field '").append(fieldPath.g())
                                            .append("' is specified in your field mask but not in your input data.")
                                            .toString();
                                    throw new IllegalArgumentException(errorMessage);
                                }
                                break;
                            }
                        }
                        ArrayList maskedTransforms = new ArrayList<>();
                        // Transforms outside the mask are dropped; only those matched by some mask
                        // path are kept.
                        for (f.d.d.t.e0.p.d_2 transform : accumulator.c) {
                            f.d.d.t.e0.j_2 transformPath = transform.a;
                            Iterator<f.d.d.t.e0.j_2> maskIterator = fieldMask.a_4.iterator();
                            while (true) {
                                int covered;
                                if (maskIterator.hasNext()) {
                                    if (!maskIterator.next().q(transformPath)) {
                                        continue;
                                    }
                                    covered = 1;
                                } else {
                                    covered = 0;
                                }
                                if (covered != 0) {
                                    maskedTransforms.add(transform);
                                }
                                break;
                            }
                        }
                        List transforms = Collections.unmodifiableList(maskedTransforms);
                        parsedData = new p0(parsedFields, fieldMask, transforms);
                    } else {
                        Set<f.d.d.t.e0.j_2> fieldPaths = accumulator.b;
                        f.d.d.t.e0.p.c_2 mergeMask = new f.d.d.t.e0.p.c_2(fieldPaths);
                        List transforms = Collections.unmodifiableList(accumulator.c);
                        parsedData = new p0(parsedFields, mergeMask, transforms);
                    }
                } else {
                    f.d.d.t.z dataReader = documentRef.b.f_4;
                    Objects.requireNonNull(dataReader);
                    n0 accumulator = new n0(1);
                    f.d.d.t.e0.l_2 parsedFields = dataReader.a(hashMap, accumulator.a());
                    List transforms = Collections.unmodifiableList(accumulator.c);
                    parsedData = new p0(parsedFields, null, transforms);
                }
                f.d.d.t.c0.t client = documentRef.b.h;
                f.d.d.t.e0.h_2 documentKey = documentRef.a;
                f.d.d.t.e0.p.k_2 precondition = f.d.d.t.e0.p.k_2.a_4;
                f.d.d.t.e0.p.c_2 dataMask = parsedData.b;
                f.d.d.t.e0.p.e_2 mutation;
                if (dataMask != null) {
                    f.d.d.t.e0.l_2 fields = parsedData.a;
                    List<f.d.d.t.e0.p.d_2> fieldTransforms = parsedData.c;
                    mutation = new f.d.d.t.e0.p.j_2(documentKey, fields, dataMask, precondition, fieldTransforms);
                } else {
                    f.d.d.t.e0.l_2 fields = parsedData.a;
                    List<f.d.d.t.e0.p.d_2> fieldTransforms = parsedData.c;
                    mutation = new f.d.d.t.e0.p.m(documentKey, fields, precondition, fieldTransforms);
                }
                List mutations = Collections.singletonList(mutation);
                client.b();
                f.d.b.b.i.h_2 taskSource = new f.d.b.b.i.h_2<>();
                f.d.d.t.h0.l_2 asyncQueue = client.c;
                f.d.d.t.c0.g_2 writeRunnable = new f.d.d.t.c0.g_2(client, mutations, taskSource);
                // The write is only queued here; nothing waits for its result before isActive is
                // set.
                asyncQueue.a(new f.d.d.t.h0.d_2(writeRunnable));
                taskSource.a_4.f(f.d.d.t.h0.p.b, f.d.d.t.h0.u.c);
                videoProcessActivity.isActive = true;
            }
            // Runs for every progress line, after any upload, with the time text and the whole
            // line for crash context.
            videoProcessActivity.runOnUiThread(new ProgressUpdateTask(obj, videoProcessActivity, str));
        }
    }
}
