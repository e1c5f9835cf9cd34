package com.zalbeto.android.model;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

/**
 * Sort key of fromWifiScan: the distance.
 */
public final class GatewayEventData$$anonfun$fromWifiScan$2 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object data) {
        return BoxesRunTime.boxToDouble(((GatewayEventData) data).distance());
    }
}
