/*
 * Declares seven compile-time int constants in nested class a_2, numbered consecutively from s1 to
 * s7.
 */
package com.google.android.gms.ads.d;

public final class a {
    public static final class a_2 {

        /**
         * These compile-time constants are inlined into callers, so changing a value means
         * recompiling those callers.
         */
        public static final int s1 = 0x7f0d0038;
        public static final int s2 = 0x7f0d0039;
        public static final int s3 = 0x7f0d003a;
        public static final int s4 = 0x7f0d003b;
        public static final int s5 = 0x7f0d003c;
        public static final int s6 = 0x7f0d003d;
        public static final int s7 = 0x7f0d003e;

    }
}
