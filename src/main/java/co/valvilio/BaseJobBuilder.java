package co.valvilio;

import android.content.Context;

import java.util.List;

/**
 * A named job definition: gives the JobSpecs to schedule for the given params.
 */
abstract class BaseJobBuilder {
  final String name;
  final Context context;

  BaseJobBuilder(final String name, final Context context) {
    this.name = name;
    this.context = context;
  }

  abstract List<JobSpec> getJobSpecs(JobParams params);
}
