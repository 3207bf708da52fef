package com.google.android.play.core.install;

/** Stand-in for Play Core's install state (status of an in-app update download). */
public abstract class InstallState {
}
