// Stand-in for the afinal library, which no registry serves: the callback FinalHttp calls on the
// main thread. T is String for get/post and File for download.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    private boolean progress = true;
    private int rate = 1000;

    public boolean isProgress() {
        return progress;
    }

    /** Milliseconds between two onLoading calls. */
    public int getRate() {
        return rate;
    }

    /** Turns onLoading calls on or off and sets how often they come. */
    public AjaxCallBack<T> progress(boolean progress, int rate) {
        this.progress = progress;
        this.rate = rate;
        return this;
    }

    public void onStart() {
    }

    /** count is the total length (-1 when the server gives none), current the bytes so far. */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /** errorNo is the HTTP status for an answer that is not a success, and 0 when no answer came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
