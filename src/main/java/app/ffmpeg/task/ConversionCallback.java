/*
 * Turns the events of one ffmpeg run into updates on the hosting VideoProcessActivity. Each log
 * line is searched for the input's "Duration: " to set the progress maximum, and for a "time=" …
 * "bitrate=" pair, which is posted to the UI thread as a ProgressUpdateTask. The first progress
 * line also queues a Firestore write of that line to the mp4_logs collection. Success shows the
 * completion check and the rate prompt, while failure shows a toast and closes the screen. The
 * activity's convertedFilePath, maxProgress and logUploaded fields are the state shared with the
 * rest of the screen.
 */
package app.ffmpeg.task;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.VideoProcessActivity;
import crazy.pradeep.davtomp4.utils.checkview.CheckView;
import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

import app.ffmpeg.util.MediaUtils;
import app.ffmpeg.util.ResultCallback;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.WriteKeyDataTask;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.UserData;
import com.google.firebase.firestore.core.UserData.ParseAccumulator;
import com.google.firebase.firestore.core.UserData.ParsedSetData;
import com.google.firebase.firestore.core.WriteMutationsTask;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.FieldTransform;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.model.mutation.SetMutation;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.QueuedTask;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.ktx.Firebase;
import com.simform.videooperations.LogMessage;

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
    /**
     * Screen whose views and fields all three callbacks update.
     */
    public final VideoProcessActivity activity;
    /**
     * Path copied into the activity as the converted file once the run succeeds.
     */
    public final String outputPath;

    public ConversionCallback(VideoProcessActivity videoProcessActivity, String outputPath) {
        this.activity = videoProcessActivity;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            // The completion view and check mark are changed directly on the calling thread; only
            // the rate prompt is posted through runOnUiThread.
            this.activity.showCompletion(true);

            ((CheckView) this.activity.findViewById(R.id.checkView)).check();
            // Each onLogMessage call resets convertedFilePath to "", so this path survives only if
            // no log line arrives after success.
            this.activity.convertedFilePath = this.outputPath;
            // ShowRateDialogTask shows the rating dialog unless the stored rate flag is non-empty.
            this.activity.runOnUiThread(new ShowRateDialogTask(this.activity));
        } catch (Exception exception) {
            exception.printStackTrace();
            HashMap hashMap = new HashMap();
            
            // Key names get the current millisecond count appended, e.g. "method" plus that
            // number, so keys from separate failures do not replace each other. The two keys come
            // from two clock reads and can end in different numbers.
            hashMap.put(Intrinsics.stringPlus("method", System.currentTimeMillis()), "onSuccessCommand");
            String expKey = Intrinsics.stringPlus("exp", System.currentTimeMillis());
            String localizedMessage = exception.getLocalizedMessage();
            // stringPlus turns a null message into the text "null".
            hashMap.put(expKey, Intrinsics.stringPlus("", localizedMessage));

            // The keys are set on the Crashlytics user metadata, and WriteKeyDataTask then stores
            // the whole custom-key map on the background worker. Doing this before recordException
            // means that report carries them.
            CrashlyticsController crashReport = FirebaseCrashlytics.getInstance().core.controller;
            crashReport.userMetadata.setCustomKeys(hashMap);
            Map customKeys = crashReport.userMetadata.getCustomKeys();
            crashReport.backgroundWorker.submit(new WriteKeyDataTask(crashReport, customKeys, false));

            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The toast is posted to the UI thread, while finish and the path reset run at once on the
        // calling thread.
        this.activity.runOnUiThread(new ShowToastTask(this.activity, message));

        this.activity.finish();
        this.activity.convertedFilePath = "";
    }

    @Override
    public void onLogMessage(LogMessage logMessage) {
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        // Cleared on every log line; only onSuccess sets a non-empty path.
        activity.convertedFilePath = "";
        String log = logMessage.text;
        // ffmpeg reports the input's length before any progress line: those seconds are 100%.
        int durationIndex = StringsKt.indexOf(log, "Duration: ", 0, false);
        // 10 is the length of "Duration: ". For "Duration: 00:02:10.50, start: 0.000" the text
        // before the first comma, "00:02:10.50", goes to parseTime. A line without the marker
        // gives 0.
        float duration = durationIndex == -1 ? 0f
                : MediaUtils.INSTANCE.parseTime(log.substring(durationIndex + 10).split(",")[0], false);
        // Only a positive duration replaces the maximum, so lines without one leave it alone. The
        // value goes into both the activity field and the circular indicator, on the UI thread.
        if (duration > 0f) {
            activity.runOnUiThread(() -> {
                activity.maxProgress = duration;
                ((CircularProgressIndicator) activity.findViewById(R.id.circular_progress)).setMaxProgress(duration);
            });
        }
        // Progress lines look like "… time=00:00:04.00 bitrate= 512.0kbits/s"; both markers must
        // be found.
        int timeIndex = StringsKt.indexOf(log, "time=", 0, false);
        int bitrateIndex = StringsKt.indexOf(log, "bitrate=", 0, false);
        if (!(timeIndex == -1 || bitrateIndex == -1)) {
            // Cutting from "time=" up to "bitrate=", then removing "time=" and trimming, gives
            // "00:00:04.00" for that example.
            String substring = log.substring(timeIndex, bitrateIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            String time = StringsKt.trim((CharSequence) StringsKt.replace(substring, "time=", "", false)).toString();

            // Upload the conversion log to Firestore once per conversion
            if (!activity.logUploaded) {
                // The text stored is this single progress line, not the whole run's output.
                Intrinsics.checkNotNullParameter(log, "log");
                CollectionReference logCollection = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("mp4_logs");
                Intrinsics.checkNotNullExpressionValue(logCollection, "db.collection(\"mp4_logs\")");
                Random random = Util.rand;
                StringBuilder sb = new StringBuilder();
                // Builds a 20-character id from 62 letters and digits, drawn with the Firestore
                // utility's shared random generator.
                for (int index = 0; index < 20; index++) {
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                            .charAt(Util.rand.nextInt(62)));
                }
                // document(id) wraps the id in a key whose last path segment is that same id, so
                // documentId equals the built string.
                String documentId = logCollection.document(sb.toString()).key.path.getLastSegment();

                Intrinsics.checkNotNullExpressionValue(documentId, "dbCollection.document().id");
                // Stored fields are the id, the log line and the creation time in epoch
                // milliseconds.
                HashMap logData = new HashMap();
                logData.put("id", documentId);

                logData.put("log", log);
                logData.put("created_at", System.currentTimeMillis());

                DocumentReference documentRef = logCollection.document(documentId);
                // OVERWRITE is Firestore's plain set, which replaces the whole document. Its merge
                // flag is off, so the non-merge branch below is taken.
                SetOptions setOptions = SetOptions.OVERWRITE;
                Preconditions.checkNotNull(logData, "Provided data must not be null.");

                Preconditions.checkNotNull(setOptions, "Provided options must not be null.");
                ParsedSetData parsedData;
                // With setOptions.merge set, the write gets a field mask: the given one if present,
                // otherwise every field path found in the data. Without it the mask stays null.
                if (setOptions.merge) {
                    UserDataReader dataReader = documentRef.firestore.userDataReader;
                    FieldMask fieldMask = setOptions.fieldMask;
                    Objects.requireNonNull(dataReader);
                    ParseAccumulator accumulator = new ParseAccumulator(UserData.Source.MergeSet);
                    ObjectValue parsedFields = dataReader.convertAndParseDocumentData(logData, accumulator.rootContext());
                    // A given mask must be covered by the data. Each mask path has to be a prefix
                    // of some parsed field path or of some transform's path; otherwise an
                    // IllegalArgumentException names the missing field.
                    if (fieldMask != null) {
                        for (FieldPath fieldPath : fieldMask.mask) {
                            Iterator<FieldPath> fieldIterator = accumulator.fieldMask.iterator();
                            while (true) {
                                int found;
                                check: {
                                    if (!fieldIterator.hasNext()) {
                                        Iterator<FieldTransform> transformIterator = accumulator.fieldTransforms.iterator();
                                        do {
                                            if (!transformIterator.hasNext()) {
                                                found = 0;
                                                break check;
                                            }
                                        } while (!fieldPath.isPrefixOf(transformIterator.next().fieldPath));
                                    } else if (!fieldPath.isPrefixOf(fieldIterator.next())) {
                                        continue;
                                    }
                                    found = 1;
                                }
                                if (found == 0) {
                                    String errorMessage = new StringBuilder("Field '").append(fieldPath.canonicalString())
                                            .append("' is specified in your field mask but not in your input data.")
                                            .toString();
                                    throw new IllegalArgumentException(errorMessage);
                                }
                                break;
                            }
                        }
                        // Keeps only transforms whose path lies under a mask path. For example,
                        // mask "a" keeps a transform on "a.b" and drops one on "c".
                        ArrayList maskedTransforms = new ArrayList<>();
                        for (FieldTransform transform : accumulator.fieldTransforms) {
                            FieldPath transformPath = transform.fieldPath;
                            Iterator<FieldPath> maskIterator = fieldMask.mask.iterator();
                            while (true) {
                                int covered;
                                if (maskIterator.hasNext()) {
                                    if (!maskIterator.next().isPrefixOf(transformPath)) {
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
                        parsedData = new ParsedSetData(parsedFields, fieldMask, transforms);
                    } else {
                        // A merge without a mask uses every field path the parser collected, so
                        // only the given fields are written.
                        Set<FieldPath> fieldPaths = accumulator.fieldMask;
                        FieldMask mergeMask = new FieldMask(fieldPaths);
                        List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                        parsedData = new ParsedSetData(parsedFields, mergeMask, transforms);
                    }
                } else {
                    // A plain set is parsed under the Set source and ends up with no field mask.
                    UserDataReader dataReader = documentRef.firestore.userDataReader;
                    Objects.requireNonNull(dataReader);
                    ParseAccumulator accumulator = new ParseAccumulator(UserData.Source.Set);
                    ObjectValue parsedFields = dataReader.convertAndParseDocumentData(logData, accumulator.rootContext());
                    List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                    parsedData = new ParsedSetData(parsedFields, null, transforms);
                }
                FirestoreClient client = documentRef.firestore.client;
                DocumentKey documentKey = documentRef.key;
                // Precondition.NONE lets the write go ahead whether or not the document already
                // exists.
                Precondition precondition = Precondition.NONE;
                FieldMask dataMask = parsedData.fieldMask;
                Mutation mutation;
                // With a mask the write is a patch of just the masked fields; without one,
                // SetMutation replaces the document's contents.
                if (dataMask != null) {
                    ObjectValue fields = parsedData.data;
                    List<FieldTransform> fieldTransforms = parsedData.fieldTransforms;
                    mutation = new PatchMutation(documentKey, fields, dataMask, precondition, fieldTransforms);
                } else {
                    ObjectValue fields = parsedData.data;
                    List<FieldTransform> fieldTransforms = parsedData.fieldTransforms;
                    mutation = new SetMutation(documentKey, fields, precondition, fieldTransforms);
                }
                List mutations = Collections.singletonList(mutation);
                // Throws if the Firestore client has already been terminated, before any task is
                // created.
                client.verifyNotTerminated();
                TaskCompletionSource taskSource = new TaskCompletionSource<>();
                AsyncQueue asyncQueue = client.asyncQueue;
                WriteMutationsTask writeRunnable = new WriteMutationsTask(client, mutations, taskSource);
                // The write is only queued here; nothing waits for its result before logUploaded is
                // set.
                asyncQueue.enqueueAndForget(new QueuedTask(writeRunnable));
                taskSource.task.continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER);
                // Set right after queuing, so later progress lines never start a second upload,
                // whatever the write's outcome.
                activity.logUploaded = true;
            }
            // Runs for every progress line, whether or not the upload happened on it.
            activity.runOnUiThread(new ProgressUpdateTask(time, activity, log));
        }
    }
}
