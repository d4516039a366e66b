// Stand-in for RxDownload2's RxDownload: HTTP downloads with OkHttp into one folder, resumed with a Range header,
// records kept as JSON in the app's files dir, state events delivered on the main thread. Only what the app calls.
package zlc.season.rxdownload2;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {
    private static RxDownload instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Service downloads run on this fixed pool of three daemon threads, unlike RxDownload2, which
     * hands them to its own Android DownloadService.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "rxdownload");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();
    private final File store;
    private final Map<String, DownloadRecord> records = new LinkedHashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, Throwable> errors = new HashMap<>();
    private final PublishSubject<Change> changes = PublishSubject.create();
    private final String savePath;

    /** One instance per application. */
    public static synchronized RxDownload getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new RxDownload(app);
        }
        return instance;
    }

    private RxDownload(Context context) {
        this.context = context;
        // Files are saved under the app's external files Downloads dir, or a Download folder in
        // internal files, while RxDownload2 defaults to the public Downloads directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        savePath = (dir != null ? dir : new File(context.getFilesDir(), "Download")).getAbsolutePath();
        // Records live in this one file, unlike RxDownload2, which keeps them in a SQLite
        // database.
        store = new File(context.getFilesDir(), "rxdownload_records.json");
        if (store.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(store), "UTF-8")) {
                List<DownloadRecord> list = gson.fromJson(in, new TypeToken<List<DownloadRecord>>() { }.getType());
                for (DownloadRecord r : list) {
                    if (r.getFlag() == DownloadFlag.WAITING || r.getFlag() == DownloadFlag.STARTED) {
                        r.setFlag(DownloadFlag.PAUSED);
                    }
                    records.put(r.getUrl(), r);
                }
            } catch (Exception e) {
                store.delete();
            }
        }
    }

    /** Downloads on the subscribing thread, emitting progress; completes when the file is saved. */
    public Observable<DownloadStatus> download(final DownloadBean bean) {
        return Observable.create(em -> {
            final Task t = newTask(bean);
            em.setCancellable(() -> stop(t.record.getUrl(), t));
            run(t, em);
        });
    }

    /** Queues the download in the background once upstream emits (RxDownload2's "service" download). */
    public <U> ObservableTransformer<U, Object> transformService(final DownloadBean bean) {
        return upstream -> upstream.flatMap(x -> serviceDownload(bean));
    }

    public Observable<Object> serviceDownload(final DownloadBean bean) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                if (!tasks.containsKey(bean.getUrl())) {
                    final Task t = newTask(bean);
                    change(t, DownloadFlag.WAITING, null);
                    pool.execute(() -> run(t, null));
                }
            }
            return bean;
        });
    }

    public Observable<Object> pauseServiceDownload(final String url) {
        return Observable.fromCallable(() -> {
            stop(url, null);
            return url;
        });
    }

    public Observable<Object> deleteServiceDownload(final String url, final boolean deleteFile) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                Task t = tasks.remove(url);
                if (t != null) {
                    t.cancel();
                }
                errors.remove(url);
                DownloadRecord r = records.remove(url);
                if (r != null) {
                    if (deleteFile) {
                        for (File f : files(r)) {
                            f.delete();
                        }
                    }
                    save();
                }
                post(url, new DownloadEvent(DownloadFlag.DELETED, new DownloadStatus(), null));
            }
            return url;
        });
    }

    /** The current state first, then every change, on the main thread. */
    public Observable<DownloadEvent> receiveDownloadStatus(final String url) {
        return Observable.defer(() -> changes
                .filter(c -> url.equals(c.url))
                .map(c -> copy(c.event))
                .startWith(current(url)));
    }

    public Observable<List<DownloadRecord>> getTotalDownloadRecords() {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                return (List<DownloadRecord>) new ArrayList<>(records.values());
            }
        });
    }

    /** [saved file, partial file] of the url's record, or null when there is no record. */
    public synchronized File[] getRealFiles(String url) {
        DownloadRecord r = records.get(url);
        return r == null ? null : files(r);
    }

    private static File[] files(DownloadRecord r) {
        File file = new File(r.getSavePath(), r.getSaveName());
        return new File[]{file, new File(file.getPath() + ".download")};
    }

    private synchronized DownloadEvent current(String url) {
        DownloadRecord r = records.get(url);
        return r == null ? new DownloadEvent() : new DownloadEvent(r.getFlag(), r.getStatus(), errors.get(url));
    }

    private static DownloadEvent copy(DownloadEvent e) {
        return new DownloadEvent(e.getFlag(), e.getDownloadStatus(), e.getError());
    }

    private synchronized Task newTask(DownloadBean bean) {
        String url = bean.getUrl();
        String name = bean.getSaveName();
        if (name == null || name.isEmpty()) {
            HttpUrl u = HttpUrl.parse(url);
            name = u == null || u.pathSegments().get(u.pathSegments().size() - 1).isEmpty()
                    ? "download" : u.pathSegments().get(u.pathSegments().size() - 1);
        }
        DownloadRecord r = records.get(url);
        if (r == null) {
            r = new DownloadRecord(bean, name, savePath);
            records.put(url, r);
        } else {
            r.set(bean, name);
        }
        errors.remove(url);
        Task t = new Task(r, r.getFlag() == DownloadFlag.COMPLETED && files(r)[0].exists());
        Task old = tasks.put(url, t);
        if (old != null) {
            old.cancel();
        }
        return t;
    }

    /** Ends the url's task (or only the given one); a running or waiting download becomes PAUSED. */
    private synchronized void stop(String url, Task only) {
        Task t = tasks.get(url);
        if (t != null && (only == null || only == t)) {
            t.cancel();
            change(t, DownloadFlag.PAUSED, null);
            tasks.remove(url);
        }
    }

    /** Sets the task's record state if the task is still the url's current one; false if it is not. */
    private synchronized boolean change(Task t, int flag, Throwable error) {
        String url = t.record.getUrl();
        if (tasks.get(url) != t) {
            return false;
        }
        t.record.setFlag(flag);
        if (error != null) {
            errors.put(url, error);
        }
        if (flag != DownloadFlag.STARTED || t.saved != DownloadFlag.STARTED) {
            t.saved = flag;
            save();
        }
        post(url, current(url));
        return true;
    }

    private void run(Task t, ObservableEmitter<DownloadStatus> em) {
        DownloadRecord r = t.record;
        File file = files(r)[0];
        File part = files(r)[1];
        try {
            if (!t.done) {
                if (!change(t, DownloadFlag.STARTED, null)) {
                    throw new InterruptedIOException("stopped");
                }
                file.getParentFile().mkdirs();
                fetch(t, em, file, part, true);
            }
            synchronized (this) {
                if (!change(t, DownloadFlag.COMPLETED, null)) {
                    throw new InterruptedIOException("stopped");
                }
                tasks.remove(r.getUrl());
            }
            if (em != null) {
                em.onNext(r.getStatus());
                em.onComplete();
            }
        } catch (Exception e) {
            synchronized (this) {
                if (change(t, DownloadFlag.FAILED, e)) {
                    tasks.remove(r.getUrl());
                }
            }
            if (em != null) {
                em.tryOnError(e);
            }
        }
    }

    /**
     * Each download is a single request resumed from the partial file's length, unlike
     * RxDownload2, which splits a file into ranges fetched by several threads at once.
     */
    private void fetch(Task t, ObservableEmitter<DownloadStatus> em, File file, File part, boolean retry) throws IOException {
        long done = part.length();
        Request.Builder request = new Request.Builder().url(t.record.getUrl());
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-");
        }
        Call call = client.newCall(request.build());
        t.call = call;
        if (t.stopped) {
            throw new InterruptedIOException("stopped");
        }
        try (Response response = call.execute()) {
            if (response.code() == 416 && retry) {
                part.delete();
                fetch(t, em, file, part, false);
                return;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + t.record.getUrl());
            }
            boolean append = response.code() == 206;
            if (!append) {
                done = 0;
            }
            long length = response.body().contentLength();
            long total = length < 0 ? 0 : done + length;
            long last = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - last >= 100) {
                        last = now;
                        progress(t, em, done, total);
                    }
                }
            }
            progress(t, em, done, total == 0 ? done : total);
            if (t.stopped) {
                throw new InterruptedIOException("stopped");
            }
            file.delete();
            if (!part.renameTo(file)) {
                throw new IOException("cannot save " + file);
            }
        }
    }

    private void progress(Task t, ObservableEmitter<DownloadStatus> em, long done, long total) {
        synchronized (this) {
            if (tasks.get(t.record.getUrl()) != t) {
                return;
            }
            t.record.setSizes(done, total);
            post(t.record.getUrl(), current(t.record.getUrl()));
        }
        if (em != null) {
            em.onNext(new DownloadStatus(done, total));
        }
    }

    /** Off the main thread the event is delivered as the url's state at delivery, so none arrives stale (after a pause). */
    private void post(String url, DownloadEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            changes.onNext(new Change(url, event));
        } else {
            main.post(() -> changes.onNext(new Change(url, latest(url, event))));
        }
    }

    private synchronized DownloadEvent latest(String url, DownloadEvent event) {
        return records.containsKey(url) ? current(url) : event;
    }

    private synchronized void save() {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(store), "UTF-8")) {
            gson.toJson(new ArrayList<>(records.values()), out);
        } catch (IOException e) {
            zlc.season.rxdownload2.function.Utils.log("cannot save records: " + e);
        }
    }

    private static final class Change {
        final String url;
        final DownloadEvent event;

        Change(String url, DownloadEvent event) {
            this.url = url;
            this.event = event;
        }
    }

    private static final class Task {
        final DownloadRecord record;
        final boolean done;
        volatile boolean stopped;
        volatile Call call;
        int saved;

        Task(DownloadRecord record, boolean done) {
            this.record = record;
            this.done = done;
        }

        void cancel() {
            stopped = true;
            if (call != null) {
                call.cancel();
            }
        }
    }
}
