package com.zalbeto.android.core;

import android.content.Context;
import android.os.Bundle;

/**
 * Gives the manifest meta-data of the host app; MetaDataHelpers holds the body.
 */
public interface MetaDataProvider {
    Bundle metaData(Context context);
}
