/*
 * Uploads local image files to Qiniu storage using per-file tokens fetched from the server, and
 * reuses URLs already present in a pre-uploaded list. The flow runs in this order: an item from a
 * trigger observable starts fetchUploadTokens(n); its result feeds uploadWithTokens, which pairs
 * file i with token i and either returns a cached entry or uploads the file. uploadAll then
 * buffers the n results into one list, and uploadImages sorts that list back into input file
 * order. The deprecated callback API subscribes to this flow and reports success only when every
 * entry has a URL. A single failed upload appears as an entry with no URL, not as a stream error.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callback.HttpObserver;

import com.rendalor.h2.model.UploadToken;
import com.rendalor.plugin.droidassist.LogTransform;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import config.ApiConfig;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class ImageUploader {

    /**
     * uploadImages emits this object as its single trigger item, so each subscription runs one
     * token fetch and one upload round.
     */
    public static final Object LOCK = new Object();

    @Deprecated
    public interface UploadCallback {
        void onSuccess(@NonNull List<UploadedImage> images);
        void onFailure(String error, @NonNull List<UploadedImage> partialImages);
    }

    public static class UploadedImage {
        /**
         * An empty or null url marks an upload that did not succeed; hasUrl is the check used
         * throughout.
         */
        public String url;
        public File file;

        public UploadedImage(String url, File file) {
            this.url = url;
            this.file = file;
        }

        /**
         * Matches by absolute path and only among entries that already have a URL. An earlier
         * failed entry for the same file is therefore never reused, and that file is uploaded
         * again. The first match wins.
         */
        public static UploadedImage findByFile(List<UploadedImage> images, File file) {
            if (images == null || images.isEmpty() || file == null) {
                return null;
            }

            for (UploadedImage image : images) {
                if (image.hasUrl() && image.file != null &&
                        TextUtils.equals(image.file.getAbsolutePath(), file.getAbsolutePath())) {
                    return image;
                }
            }
            return null;
        }

        public static boolean allUploaded(List<UploadedImage> images) {
            // A null or empty list counts as not uploaded, so an empty result never reaches
            // onSuccess.
            if (images == null || images.isEmpty()) {
                return false;
            }

            for (UploadedImage image : images) {
                if (!image.hasUrl()) {
                    return false;
                }
            }
            return true;
        }

        public final boolean hasUrl() {
            return !TextUtils.isEmpty(url);
        }
    }

    // Android 10 及以上将 https 地址替换为 http
    public static String transformHttpsToHttp(String url) {
        if (url != null && url.startsWith("https://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            url = url.replaceFirst("https://", "http://");
        }
        LogTransform.d("com.rendalor.h2.util.PldroidUtil.transformHttpsToHttp(java.lang.String)", ImageUploader.class.getName(),
                url);
        return url;
    }

    // ==================== 新式 API ====================

    
    public static Observable<UploadedImage> uploadFlow(
            Observable<?> tokenFetchTrigger,
            List<UploadedImage> preUploadedImages,
            File... imageFiles) {
        
        // A null or empty array fails immediately, before the trigger is subscribed, so no token
        // request is made.
        if (imageFiles == null || imageFiles.length == 0) {
            return Observable.error(new Throwable("图片列表为空"));
        }

        // Each item the trigger emits starts a full token fetch and upload round for all files;
        // the fetch asks for exactly one token per file.
        return tokenFetchTrigger
                .flatMap(ignored -> fetchUploadTokens(imageFiles.length))
                .flatMap(tokens -> uploadWithTokens(tokens, preUploadedImages, imageFiles));
    }

    public static Observable<List<UploadedImage>> uploadImages(
            List<UploadedImage> preUploadedImages,
            File... imageFiles) {
        // One item from Observable.just gives one round. The final map restores input order,
        // because the uploads finish in any order.
        return Observable.just(LOCK)
                .compose(uploadTransformer(preUploadedImages, imageFiles))
                .map(uploadedImages -> sortByFileOrder(imageFiles, uploadedImages));
    }

    // ==================== Rx Transformer ====================

    public static <T> ObservableTransformer<T, List<UploadedImage>> uploadTransformer(
            final List<UploadedImage> preUploadedImages,
            final File... imageFiles) {

        // Any upstream can act as the trigger; its item values are ignored and only their arrival
        // counts.
        return upstream -> uploadAll(preUploadedImages, imageFiles, upstream);
    }

    // ==================== 文件上传 ====================


    public static Observable<UploadedImage> uploadWithTokens(
            @NonNull UploadToken tokens,
            List<UploadedImage> preUploadedImages,
            @NonNull File... imageFiles) {

        // The storage zone comes from the token response, which fetchUploadTokens has already
        // checked is non-empty.
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(tokens.getStorageZone()))
                .build();
        // Indexes run from 0 to n-1, and token i is always used with file i, even when file i is
        // served from the cache. flatMap merges the inner streams, so results arrive in completion
        // order, not index order.
        return Observable.range(0, imageFiles.length)
                .flatMap(i -> uploadOrReuse(
                        config,
                        imageFiles[i],
                        tokens.getTokens().get(i),
                        preUploadedImages));
    }


    public static Observable<UploadedImage> uploadOrReuse(
            Configuration config,
            File file,
            UploadToken.Token token,
            List<UploadedImage> preUploadedImages) {

        // A missing or zero-length file errors the whole merged stream. The buffered list is then
        // never emitted, and the callback API reports onFailure with an empty list.
        if (file == null || !file.exists() || file.length() == 0) {
            return Observable.error(new Throwable("图片文件不存在"));
        }

        UploadedImage cached = UploadedImage.findByFile(preUploadedImages, file);
        if (cached != null) {
            return Observable.just(cached);
        }

        // Upload results are delivered on the Android main thread. Cached entries are emitted at
        // once, on the thread of the subscription.
        return Observable.<UploadedImage>create(emitter ->
                uploadSingle(config, file, token, emitter)
        ).observeOn(AndroidSchedulers.mainThread());
    }

    private static void uploadSingle(
            Configuration config,
            File file,
            UploadToken.Token token,
            ObservableEmitter<UploadedImage> emitter) throws Exception {

        // Each file gets its own UploadManager, built from the configuration shared across the
        // round.
        UploadManager client = new UploadManager(config);

        // Uploads under the token's resource key with no extra options. Every completion emits
        // exactly one entry and completes, and a non-OK result carries a null url. This emitter
        // never signals onError, so an upload failure shows only through hasUrl.
        client.put(file, token.resource_key, token.token,
                (key, result, orgData) -> {
                    boolean success = result != null && result.isOK();
                    String url = success ? token.image_url : null;

                    emitter.onNext(new UploadedImage(url, file));
                    emitter.onComplete();
                }, null
        );
    }

    /**
     * Each subscription sends one GET to user/upload_token with num set to the image count and
     * token_type set to 1. The nested HTTP subscription passes the result to the outer emitter.
     */
    public static Observable<UploadToken> fetchUploadTokens(int imageCount) {
        return Observable.create(new ObservableOnSubscribe<UploadToken>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadToken> emitter) {
                HttpParams params = new HttpParams();
                params.put("num", imageCount);
                params.put("token_type", 1);

                YogaHttp.get("user/upload_token")
                        .baseUrl(ApiConfig.getBaseUrl())
                        .params(params)
                        .generateObservable(UploadToken.class)
                        .compose(RxScheduler.applySchedulers())
                        .subscribe(new HttpObserver<UploadToken>() {
                            @Override
                            public void onNext(UploadToken uploadToken) {
                                // Rejects a null response, an empty storage zone, or fewer tokens
                                // than images; such a token set is never emitted. For example, 3
                                // images with 2 tokens fails here, while 3 images with 4 tokens
                                // passes.
                                if (uploadToken == null ||
                                        uploadToken.getStorageZone().length == 0 ||
                                        uploadToken.getTokens().size() < imageCount) {
                                    onError(new Throwable("token数量和图片不匹配"));
                                    return;
                                }
                                emitter.onNext(uploadToken);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(YogaApiException e) {
                                // The base observer handles the error first, then the error is
                                // forwarded. The emitter ignores the following onComplete.
                                super.onError(e);
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    private static ObservableSource<List<UploadedImage>> uploadAll(
            List<UploadedImage> preUploadedImages,
            File[] imageFiles,
            Observable<?> upstream) {
        // buffer(n) collects the n per-file entries into one list, so a single trigger item yields
        // one list of n entries when no error occurs.
        return uploadFlow(upstream, preUploadedImages, imageFiles)
                .buffer(imageFiles.length);
    }

    private static List<UploadedImage> sortByFileOrder(
            File[] sourceFiles,
            List<UploadedImage> resultList) {
        // Sorts the buffered list in place and returns the same instance.
        Collections.sort(resultList, new FileOrderComparator(Arrays.asList(sourceFiles)));
        return resultList;
    }

    public static class FileOrderComparator implements Comparator<UploadedImage> {
        public final List<File> files;

        public FileOrderComparator(List<File> files) {
            this.files = files;
        }

        @Override
        public int compare(UploadedImage o1, UploadedImage o2) {
            if (files == null) {
                return 0;
            }
            int index1 = files.indexOf(o1.file);
            int index2 = files.indexOf(o2.file);
            return index1 - index2;
        }
    }

    @Deprecated
    public static void uploadLegacy(UploadCallback callback, File... imageFiles) {
        // With no pre-uploaded list, every file is uploaded.
        uploadImages(callback, null, imageFiles);
    }

    @Deprecated
    public static void uploadImages(
            UploadCallback callback,
            List<UploadedImage> preUploadedImages,
            File... imageFiles) {
        uploadImages(preUploadedImages, imageFiles)
                .subscribe(
                        result -> notifyResult(callback, result),
                        error -> onUploadError(callback, error)
                );
    }

    private static void notifyResult(UploadCallback callback, List<UploadedImage> result) throws Exception {
        // A partly successful round still goes to onFailure with the network error tip and the
        // full list. That list can be passed back as preUploadedImages so files that succeeded are
        // skipped.
        if (UploadedImage.allUploaded(result)) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(HttpObserver.networkErrorTips(), result);
        }
    }

    private static void onUploadError(UploadCallback callback, Throwable error) {
        // A stream error yields an empty list, and the message passed on may be null.
        callback.onFailure(error.getMessage(), new ArrayList<>());
    }
}
