package app.job;

import android.app.job.JobInfo;
import android.content.Context;

import com.evernote.android.job.i_2;

/**
 * Targets API 24 and later, where JobInfo supports the not-roaming network type and a periodic
 * flex window.
 */
public class JobProxy24 extends com.evernote.android.job.v21.a_2 {

    public JobProxy24(Context context) {
        this(context, "JobProxy24");
    }

    public JobProxy24(Context context, String logTag) {
        super(context, logTag);
    }

    @Override
    public boolean a(i_2 request) {
        // Any exception from the pending-job lookup or from k is passed to b.f, and the method
        // returns false instead of throwing.
        try {
            return k(j().getPendingJob(request.m()), request);
        } catch (Exception e) {
            b.f(e);
            return false;
        }
    }

    @Override
    public void d(i_2 request) {
        // flex is handled by the periodic builder here, so only log and fall back
        b.j("plantPeriodicFlexSupport called although flex is supported");
        // After logging, it still delegates to the superclass.
        super.d(request);
    }

    @Override
    protected int f(i_2.f_2 networkType) {
        switch (networkType) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;

            default:
                return super.f(networkType);
        }
    }

    @Override
    protected JobInfo.Builder i(JobInfo.Builder builder, long intervalMs, long flexMs) {
        // The two-argument setPeriodic exists only from API 24.
        return builder.setPeriodic(intervalMs, flexMs);
    }
}
