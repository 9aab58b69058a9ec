/*
 * Long-click handler that reports each long click as handled, so no further long-click handling
 * runs.
 */
package com.seltatra.hider.vault.calculator;

import android.view.View;

final class ConsumeLongClickListener implements View.OnLongClickListener {

  // consumes every long click
  @Override
  public final boolean onLongClick(View v) {
    return true;
  }
}
