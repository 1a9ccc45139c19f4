/*
 * Immutable record of one timed step of a workout: its name, its start and end offsets in seconds,
 * and the exercise and set it belongs to.
 */
package app.workout;

/**
 * Represents a time segment of the workout, like a 'Rest' or 'Work' period.
 */
@SuppressWarnings("WeakerAccess")
public final class ExerciseStep {
    public final int startSeconds;
    /**
     * The timer code treats this as the offset where the step ends, measured from the start of the
     * workout.
     */
    public final int timeSeconds;

    public final String name;
    public final int exerciseIndex;
    public final int setIndex;

    public ExerciseStep( String name, int startSeconds, int timeSeconds, int exerciseIndex, int setIndex) {
        this.startSeconds = startSeconds;
        this.timeSeconds = timeSeconds;
        this.name = name;
        this.exerciseIndex = exerciseIndex;
        this.setIndex = setIndex;
    }

    @Override
    public final String toString() {
        return "StateDetails{" +
                "time=" + timeSeconds +
                ", name='" + name + '\'' +
                ", currentExercise=" + exerciseIndex +
                ", currentSet=" + setIndex +
                '}';
    }
}
