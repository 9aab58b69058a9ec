// Stand-in for the arity expression parser, which no registry serves: it hands the evaluation on
// to javaluator's DoubleEvaluator (+ - * / ^, parentheses, sin cos tan ln log).
package org.javia.arity;

import com.fathzer.soft.javaluator.DoubleEvaluator;

/**
 * Offers only eval, whereas arity's Symbols also compiles expressions and defines functions.
 */
public class Symbols {
    private final DoubleEvaluator evaluator = new DoubleEvaluator();

    /**
     * Evaluates the expression; a malformed one throws SyntaxException.
     */
    public double eval(String expression) throws SyntaxException {
        try {
            return evaluator.evaluate(expression);
        } catch (IllegalArgumentException e) {
            throw new SyntaxException(e.getMessage());
        }
    }
}
