// Stand-in for the Crashlytics kit, which no registry serves and whose crash-report service can't
// be had: a kit object for Fabric.with that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
