/*
 * Contract for state objects that write themselves into a Bundle and report whether they are
 * valid.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public abstract interface BundleStateful {

    public abstract void writeToBundle(Bundle bundle);

    public abstract boolean isValid();
}
