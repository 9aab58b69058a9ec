/*
 * Plain int constants 0 to 3 rather than an enum, so any int can be passed where a style is
 * expected.
 */
package com.seltatra.hider.vault.calculator;

/**
 * The cell styles of PassWordInputView.
 */
public final class InputStyle {
    public static final int GRID = 0;
    public static final int UNDERLINE = 1;
    public static final int BOX = 2;
    public static final int PARALLELLINE = 3;
}
