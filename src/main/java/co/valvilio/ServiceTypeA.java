package co.valvilio;

import android.app.IntentService;
import android.content.Intent;

import com.selnofen.core.Exceptions.ExceptionLogger;

import org.json.JSONObject;

/**
 * Device jobs: stores the screen info (DeviceInfoProvider) and schedules the check-in that
 * InstallTimeTracker asks for, with the server's last parameters.
 */
public class ServiceTypeA extends IntentService {
  public ServiceTypeA() {
    super("ServiceTypeA");
  }

  @Override
  protected void onHandleIntent(final Intent intent) {
    new DeviceInfoProvider().run(this);
    try {
      final JobParams saved = JobScheduler.createConfig(this).currentParams;
      final JobParams params = saved != null ? saved : new JobParams(new JSONObject());
      for (final JobSpec spec : new InstallTimeTracker(this).getJobSpecs(params)) {
        JobScheduler.schedule(this, spec);
      }
    } catch (final Exception e) {
      ExceptionLogger.log(e);
    }
  }
}
