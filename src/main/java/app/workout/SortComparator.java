package app.workout;

import java.util.Comparator;

import model.Workout;

/** Orders workouts by kind; kind 0: the most recently edited first. */
public final class SortComparator implements Comparator<Workout> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Workout first, Workout second) {
        return Long.compare(second.lastEdited, first.lastEdited);
    }
}
