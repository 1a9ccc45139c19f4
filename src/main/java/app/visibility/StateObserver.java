package app.visibility;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value a LiveData reports to a function (kinds 1 and 2 alike). */
public final class StateObserver implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public StateObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
