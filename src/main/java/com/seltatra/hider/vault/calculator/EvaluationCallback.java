package com.seltatra.hider.vault.calculator;

/**
 * Receives what ExpressionEvaluator made of an expression.
 */
public interface EvaluationCallback {

    /**
     * @param result          the result for display, or null when there is none
     * @param errorResourceId the string resource of the error, or -1 when there is none
     */
    void onResult(String result, int errorResourceId);
}
