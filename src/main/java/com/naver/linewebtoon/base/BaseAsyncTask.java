/*
 * Lets subclasses write runInBackground, which may throw checked exceptions, in place of
 * AsyncTask's doInBackground.
 */
package com.naver.linewebtoon.base;

import android.os.AsyncTask;

import logging.Logger;

/**
 * An AsyncTask whose background work may throw: a failure is logged and ends the task with a
 * null result.
 */
public abstract class BaseAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {

    protected abstract Result runInBackground(Params... params) throws Exception;

    /**
     * Final so no subclass skips the catch: any Exception is logged by its toString and becomes a
     * null result, which onPostExecute cannot tell from a real null; Errors are not caught.
     */
    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        try {
            return runInBackground(params);
        } catch (Exception e) {
            Logger.log(e.toString());
            return null;
        }
    }
}
