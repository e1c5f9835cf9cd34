/*
 * Holds a label with the varargs strings passed alongside it.
 */
package com.jalvetro.dexguard.runtime.detection;

final class a {
    final String   a;
    final String[] b;

    public a(String label, String... values) {
        this.a = label;
        this.b = values;
    }
}
