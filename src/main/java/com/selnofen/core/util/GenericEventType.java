package com.selnofen.core.util;

public enum GenericEventType {
    PackageInstalled,
    PackageRemoved,
    PackageUpdated
}
