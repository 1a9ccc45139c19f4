package model;

import java.io.Serializable;

/** A saved interval workout. Times are in seconds. */
public class Workout implements Serializable {

    private static long lastId;

    public long id;
    public String name = "";
    public int work;
    public int rest;
    /** Exercises in one round. */
    public int rounds;
    /** Number of rounds. */
    public int sets;
    public int restBetweenRounds;
    public int warmUp;
    public int coolDown;
    public long lastEdited;

    public Workout() {
        id = nextId();
    }

    public Workout(String name, int work, int rest, int rounds, int sets, int restBetweenRounds, int warmUp, int coolDown) {
        this();
        this.name = name;
        this.work = work;
        this.rest = rest;
        this.rounds = rounds;
        this.sets = sets;
        this.restBetweenRounds = restBetweenRounds;
        this.warmUp = warmUp;
        this.coolDown = coolDown;
        this.lastEdited = System.currentTimeMillis();
    }

    // Ids come from the clock, kept distinct for workouts created within one millisecond.
    private static synchronized long nextId() {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return lastId;
    }

    /** Warm-up, each exercise's work and rest in every round, the rests between rounds, and cool-down. */
    public int getTotalDuration() {
        return warmUp + sets * rounds * (work + rest) + Math.max(sets - 1, 0) * restBetweenRounds + coolDown;
    }
}
