package co.valvilio;

import android.app.IntentService;
import android.content.Intent;

/**
 * The check-in (CertLoginTask). When the pinned run fails, an offline run over the plain queue
 * fetches a newer certificate.
 */
public class ServiceTypeB extends IntentService {
  public ServiceTypeB() {
    super("ServiceTypeB");
  }

  @Override
  protected void onHandleIntent(final Intent intent) {
    if (new CertLoginTask(false).run(this) != JsonConvertibleSupport.Status.SUCCESS) {
      new CertLoginTask(true).run(this);
    }
  }
}
