package com.seltatra.hider.vault.calculator;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

import org.javia.arity.Symbols;
import org.javia.arity.SyntaxException;
import org.javia.arity.Util;

/**
 * Evaluates string expressions using arity library and produces pretty results using symbols.
 */
public final class ExpressionEvaluator {

  private static final int precision = 5;


  private final Symbols parser = new Symbols();
  private final ExpressionSymbols symbols;


  public ExpressionEvaluator(ExpressionSymbols symbols) {
    this.symbols = symbols;
  }

  public final void evaluate(CharSequence string, EvaluationCallback callback) {
    String expression = string.toString();
    expression = symbols.toExpression(expression);

    // removes dangling operators to avoid syntax exception, this is useful during
    // typing/editing expressions when the expression may be intermediately invalid
    while (expression.length() > 0 && "+-/*".indexOf(expression.charAt(expression.length() - 1)) != -1) {
      expression = expression.substring(0, expression.length() - 1);
    }
    // skip empty expressions or plain numbers
    try {
      // Double.valueOf never returns null; it either parses or throws. So "42" or "1e3" is
      // reported as no result, and anything unparsable goes on to the parser.
      if (expression.length() == 0 || Double.valueOf(expression) != null) {
        callback.onResult(null, -1);
        return;
      }
    } catch (NumberFormatException ignore) {
    }
    try {
      double result = parser.eval(expression);
      // The second argument of onResult is a string resource for the error, or -1 when there is
      // none.
      if (Double.isNaN(result)) {
        // let the user know why
        callback.onResult(null, R.string.error_nan);
      } else {
        String resultString = Util.doubleToString(result, precision);
        resultString = symbols.toDisplay(resultString);
        callback.onResult(resultString, -1);
      }
    } catch (SyntaxException e) {
      callback.onResult(null, R.string.error_syntax);
    }
  }
}
