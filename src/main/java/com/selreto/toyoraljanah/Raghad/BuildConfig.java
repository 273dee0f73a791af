package com.selreto.toyoraljanah.Raghad;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
