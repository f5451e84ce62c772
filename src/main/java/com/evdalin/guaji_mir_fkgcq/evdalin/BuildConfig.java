package com.evdalin.guaji_mir_fkgcq.evdalin;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
