package com.alterel.khelgujarat;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
