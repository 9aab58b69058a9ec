/*
 * Holds a two-way map between the parser's expression tokens and the localized strings shown to
 * the user. toExpression rewrites display text into parser syntax by replacing each display value
 * with its key, and toDisplay does the reverse. Both walk a HashMap, so the replacements run in no
 * fixed order.
 */
package com.seltatra.hider.vault.calculator;

import android.content.Context;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines a set of symbols to replace parts of (mostly) functions with more user-friendly alternatives.
 * It also reverses the replacement for parsing the expression.
 */
public final class ExpressionSymbols {

  // input (expression) -> output (display)
  private final Map<String, String> symbolMap = new HashMap<>();

  public ExpressionSymbols(Context context) {
    // Identity entries such as this one and the digits leave text unchanged in both directions.
    symbolMap.put(".", ".");

    // digits
    for (int i = 0; i <= 9; i++) {
      // Maps each digit to itself, e.g. i = 7 gives the key "7" and the value '0' + 7, which is
      // also "7".
      symbolMap.put(Integer.toString(i), String.valueOf((char) ('0' + i)));
    }
    // operators
    symbolMap.put("/", context.getString(R.string.op_div));
    symbolMap.put("*", context.getString(R.string.op_mul));
    symbolMap.put("-", context.getString(R.string.op_sub));
    // functions
    symbolMap.put("cos", context.getString(R.string.fun_cos));
    symbolMap.put("ln", context.getString(R.string.fun_ln));
    symbolMap.put("log", context.getString(R.string.fun_log));
    symbolMap.put("sin", context.getString(R.string.fun_sin));
    symbolMap.put("tan", context.getString(R.string.fun_tan));
    // other
    symbolMap.put("Infinity", context.getString(R.string.inf));
  }

  /**
   * Turns display text into a string the parser accepts, e.g. the R.string.op_div text back into
   * "/".
   */
  public final String toExpression(String display) {
    for (Map.Entry<String, String> symbol : symbolMap.entrySet()) {
      display = display.replace(symbol.getValue(), symbol.getKey());
    }
    return display;
  }

  /**
   * Turns a parser result into display text, e.g. "Infinity" into the R.string.inf text.
   */
  public final String toDisplay(String expression) {
    for (Map.Entry<String, String> symbol : symbolMap.entrySet()) {
      expression = expression.replace(symbol.getKey(), symbol.getValue());
    }
    return expression;
  }
}
