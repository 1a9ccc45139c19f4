/*
 * Stores saved workouts as one JSON array in a single file and sends analytics events. saveWorkout
 * reads the whole array through getWorkoutsFromFile, puts one entry in place, and rewrites the
 * file in full. logEvent does nothing until the static analytics field is assigned.
 */
package app.workout;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import model.Workout;

/** Analytics events and the workouts file (filesDir/workouts.json, a JSON array). */
public final class WorkoutUtils {

    public static FirebaseAnalytics analytics;

    /** Logs an analytics event; params are name and value pairs. */
    public static void logEvent(String event, Object... params) {
        Bundle bundle = new Bundle();
        // Reads the arguments two at a time and drops an odd trailing name. For example, (a, 1, b)
        // puts only a = "1". Every value is stored as a string, so a null argument becomes "null".
        for (int i = 0; params != null && i + 1 < params.length; i += 2) {
            bundle.putString(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        if (analytics != null) {
            analytics.logEvent(event, bundle);
        }
    }

    /** Inserts the workout, or replaces the one with its id; false when the file can't be written. */
    public static boolean saveWorkout(Context context, Workout workout) {
        try {
            JSONArray array = getWorkoutsFromFile(context);
            JSONObject object = new JSONObject();
            object.put("id", workout.id);
            object.put("name", workout.name);
            object.put("work", workout.work);
            object.put("rest", workout.rest);
            object.put("rounds", workout.rounds);
            object.put("sets", workout.sets);
            // Some keys contain spaces, such as "rest between rounds" and "last edited"; anything
            // that reads the file must use these exact names.
            object.put("rest between rounds", workout.restBetweenRounds);
            object.put("warm up", workout.warmUp);
            object.put("cool down", workout.coolDown);
            object.put("last edited", workout.lastEdited);
            // Starting at the array's length makes put append when no saved entry has this id.
            // Only the first match is replaced.
            int index = array.length();
            for (int i = 0; i < array.length(); i++) {
                JSONObject saved = array.optJSONObject(i);
                // optLong gives 0 for a missing or non-numeric id, so such an entry matches a
                // workout whose id is 0.
                if (saved != null && saved.optLong("id") == workout.id) {
                    index = i;
                    break;
                }
            }
            array.put(index, object);
            // Writes the entire array as UTF-8, replacing the file's previous contents.
            Files.write(file(context).toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (JSONException | IOException e) {
            Log.e("WorkoutUtils", "saveWorkout: ", e);
            return false;
        }
    }

    /** The saved workouts; empty when there is no file or it can't be read. */
    public static JSONArray getWorkoutsFromFile(Context context) {
        File file = file(context);
        // With no file yet, there are simply no workouts, and nothing is logged.
        if (!file.exists()) {
            return new JSONArray();
        }
        try {
            return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException | IOException e) {
            Log.e("WorkoutUtils", "getWorkoutsFromFile: ", e);
            return new JSONArray();
        }
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), "workouts.json");
    }
}
