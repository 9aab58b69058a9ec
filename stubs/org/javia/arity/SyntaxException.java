// Stand-in for the arity expression parser's exception: thrown by Symbols.eval for a malformed expression.
package org.javia.arity;

public class SyntaxException extends Exception {
    public SyntaxException(String message) {
        super(message);
    }
}
