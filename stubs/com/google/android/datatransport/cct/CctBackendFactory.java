package com.google.android.datatransport.cct;

/** Stand-in for datatransport's Clearcut backend factory; no telemetry backend is offered here. */
public class CctBackendFactory {
}
