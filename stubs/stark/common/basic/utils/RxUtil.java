// Stand-in for the base framework's RxUtil: background work on the io scheduler, result on the main thread.
package stark.common.basic.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    private static final String TAG = "RxUtil";
    /** Carries a null result through RxJava, which refuses nulls. */
    private static final Object NULL = new Object();

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        Observable.create((ObservableEmitter<Object> e) -> callback.doBackground(new NullableEmitter<>(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(@NonNull Object o) {
                        callback.accept(o == NULL ? null : (T) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "background work failed", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static class NullableEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object> mEmitter;

        NullableEmitter(ObservableEmitter<Object> emitter) {
            mEmitter = emitter;
        }

        @Override
        public void onNext(@Nullable T value) {
            mEmitter.onNext(value == null ? NULL : value);
        }

        @Override
        public void onError(@NonNull Throwable error) {
            mEmitter.onError(error);
        }

        @Override
        public void onComplete() {
            mEmitter.onComplete();
        }

        @Override
        public void setDisposable(@Nullable Disposable d) {
            mEmitter.setDisposable(d);
        }

        @Override
        public void setCancellable(@Nullable Cancellable c) {
            mEmitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return mEmitter.isDisposed();
        }

        @NonNull
        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(@NonNull Throwable t) {
            return mEmitter.tryOnError(t);
        }
    }
}
