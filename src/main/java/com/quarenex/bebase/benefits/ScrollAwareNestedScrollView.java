/*
 * Reports after each layout pass whether any child yielded by the iterator is taller than this
 * view, which means its content needs scrolling. onLayout lays out the children first, then
 * compares each child's height with this view's own height (bottom minus top). It passes the
 * true/false result to the listener set through setOnNeedScrollListener; with no listener set, the
 * check still runs but nothing is reported.
 */
package com.quarenex.bebase.benefits;

import kotlin.jvm.functions.Function1;

import runtime.ViewChildIterator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.Iterator;

/**
 * NestedScrollView, которая оповещает подписчика о целесообразности прокрутки.
 */
public final class ScrollAwareNestedScrollView extends NestedScrollView {

  /**
   * Подписчик, реагирующий на возможность прокрутки.
   */
  public Function1 onNeedScrollListener;

  public ScrollAwareNestedScrollView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public final Function1 getOnNeedScrollListener() {
    return onNeedScrollListener;
  }

  @Override
  public final void onLayout(final boolean changed, final int left, final int top,
      final int right, final int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    final int visibleHeight = bottom - top;
    final Iterator iterator = new ViewChildIterator(this, 1);
    final Function1 listener;
    boolean hiddenViewsExist = false;
    while (iterator.hasNext()) {
      final View child = (View) iterator.next();
      // Only a strictly taller child counts: in an 800 px view, an 800 px child fits and gives
      // false, while 801 px gives true.
      if (child.getHeight() > visibleHeight) {
        hiddenViewsExist = true;
        break;
      }
    }
    if (((listener = onNeedScrollListener) != null)) {
      listener.invoke(hiddenViewsExist);
    }
  }

  public final void setOnNeedScrollListener(final Function1 onNeedScrollListener) {
    this.onNeedScrollListener = onNeedScrollListener;
  }
}
