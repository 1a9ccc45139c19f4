/*
 * Adds the paths is_signed_in and is_paying, with codes 1 and 2, to the inherited URI matcher
 * under the ".provider" authority once, when the class loads.
 */
package com.quarenex.interval;

import core.BaseContentProvider;

public final class IntervalContentProvider extends BaseContentProvider {
  static {
    uriMatcher.addURI("com.quarenex.interval".concat(".provider"), "is_signed_in", 1);
    uriMatcher.addURI("com.quarenex.interval".concat(".provider"), "is_paying", 2);
  }
}
