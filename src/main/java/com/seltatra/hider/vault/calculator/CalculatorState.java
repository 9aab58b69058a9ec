/*
 * setState skips repeats, and only ERROR gives the result its own colour.
 */
package com.seltatra.hider.vault.calculator;

/**
 * INPUT while typing, EVALUATE between "=" and its answer, RESULT once the result has moved into
 * the formula, ERROR while an error shows.
 */
enum CalculatorState {
    INPUT, EVALUATE, RESULT, ERROR
}
