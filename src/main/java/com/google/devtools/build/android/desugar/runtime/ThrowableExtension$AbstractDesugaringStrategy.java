/*
 * Defines the operations a strategy must supply for suppressed exceptions and stack trace
 * printing, with a shared empty array subclasses can return when nothing is suppressed.
 */
package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintStream;
import java.io.PrintWriter;

abstract class ThrowableExtension$AbstractDesugaringStrategy {
    protected static final Throwable[] EMPTY_THROWABLE_ARRAY = new Throwable[0];

    public abstract void addSuppressed(Throwable target, Throwable suppressed);

    public abstract Throwable[] getSuppressed(Throwable throwable);

    public abstract void printStackTrace(Throwable throwable);

    public abstract void printStackTrace(Throwable throwable, PrintStream stream);

    public abstract void printStackTrace(Throwable throwable, PrintWriter writer);

    /**
     * Package-private constructor keeps subclasses within this package.
     */
    ThrowableExtension$AbstractDesugaringStrategy() {
    }
}
