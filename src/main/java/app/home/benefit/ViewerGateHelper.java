package app.home.benefit;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;

/**
 * Decides how a scroll title opens from the home lists: a title the user has read opens in the
 * viewer (true); an unread one opens in the viewer assistant's preview (false).
 */
public final class ViewerGateHelper {

    /** Titles found read, kept until reset(). */
    private static final Set<Integer> READ_TITLES = ConcurrentHashMap.newKeySet();

    private ViewerGateHelper() {
    }

    public static void reset() {
        READ_TITLES.clear();
    }

    static boolean hasReadRecord(Context context, int titleNo) {
        if (READ_TITLES.contains(titleNo)) {
            return true;
        }
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        try {
            boolean read = helper.getRecentEpisodeDao().queryBuilder()
                    .where().eq(RecentEpisode.COLUMN_TITLE_NO, titleNo).countOf() > 0;
            if (read) {
                READ_TITLES.add(titleNo);
            }
            return read;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    public static final class DialogHelper {

        /** Open requests handed over by their callers, kept until each ends. */
        private static final CompositeDisposable DISPOSABLES = new CompositeDisposable();

        private DialogHelper() {
        }

        public static void addDisposable(Disposable disposable) {
            DISPOSABLES.add(disposable);
        }

        /** Checks the title's read record off the main thread and passes the answer to onChecked. */
        public static Disposable checkAndOpen(Context context, int titleNo, Consumer<Boolean> onChecked) {
            Context appContext = context.getApplicationContext();
            Disposable[] request = new Disposable[1];
            request[0] = Flowable.fromCallable(() -> hasReadRecord(appContext, titleNo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> DISPOSABLES.delete(request[0]))
                    .subscribe(onChecked, e -> Logger.error(e));
            return request[0];
        }
    }
}
