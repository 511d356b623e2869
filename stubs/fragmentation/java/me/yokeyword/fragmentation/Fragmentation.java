// Stand-in for Fragmentation's global settings (Fragmentation.builder()...install()).
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sDefault;

    private final boolean mDebug;
    private final int mMode;
    private final ExceptionHandler mHandler;

    Fragmentation(FragmentationBuilder builder) {
        mDebug = builder.debug;
        mMode = mDebug ? builder.mode : NONE;
        mHandler = builder.handler;
    }

    public static Fragmentation getDefault() {
        if (sDefault == null) {
            synchronized (Fragmentation.class) {
                if (sDefault == null) sDefault = new FragmentationBuilder().install();
            }
        }
        return sDefault;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * Any mode but NONE only logs the stack on each commit here; the library shows a stack view,
     * through a floating bubble or on a shake.
     */
    public int getMode() {
        return mMode;
    }

    public ExceptionHandler getHandler() {
        return mHandler;
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = NONE;
        ExceptionHandler handler;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sDefault = new Fragmentation(this);
            return sDefault;
        }
    }
}
