package app.job;

import android.app.job.JobInfo;
import android.content.Context;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.JobProxy21;

/**
 * Targets API 24 and later, where JobInfo supports the not-roaming network type and a periodic
 * flex window.
 */
public class JobProxy24 extends JobProxy21 {

    public JobProxy24(Context context) {
        this(context, "JobProxy24");
    }

    public JobProxy24(Context context, String logTag) {
        super(context, logTag);
    }

    @Override
    public boolean isPlatformJobScheduled(JobRequest request) {
        // Any exception from the pending-job lookup or from isJobInfoScheduled is passed to
        // mCat.e, and the method returns false instead of throwing.
        try {
            return isJobInfoScheduled(getJobScheduler().getPendingJob(request.getJobId()), request);
        } catch (Exception e) {
            mCat.e(e);
            return false;
        }
    }

    @Override
    public void plantPeriodicFlexSupport(JobRequest request) {
        // flex is handled by the periodic builder here, so only log and fall back
        mCat.w("plantPeriodicFlexSupport called although flex is supported");
        // After logging, it still delegates to the superclass.
        super.plantPeriodicFlexSupport(request);
    }

    @Override
    protected int convertNetworkType(JobRequest.NetworkType networkType) {
        switch (networkType) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;

            default:
                return super.convertNetworkType(networkType);
        }
    }

    @Override
    protected JobInfo.Builder createBuilderPeriodic(JobInfo.Builder builder, long intervalMs, long flexMs) {
        // The two-argument setPeriodic exists only from API 24.
        return builder.setPeriodic(intervalMs, flexMs);
    }
}
