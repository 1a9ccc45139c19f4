/*
 * Shows the saved workouts as a list and manages the list's edit mode. onCreate fills the shared
 * workouts list, either by writing three default workouts on first launch or by reading each saved
 * JSON object. It then sorts the list and registers a back-press callback. onViewCreated binds the
 * views, wires the three header controls to WorkoutFragmentClickListener codes 0 to 2, and may
 * start an in-app review request and a notification permission request. toggleEditMode flips the
 * editing flag that the click listeners consult, and it needs onViewCreated to have run first.
 */
package app.workout;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ads.AdsBaseFragment;
import app.moreapps.MoreAppsAdapter;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import config.AdConfig;
import app.AppHolder;
import listeners.TaskCompleteListener;
import logging.Logger;
import model.Workout;
import playservice.ServiceConnector;
import playservice.ServiceLogger;
import review.ReviewClient;
import review.ReviewException;
import review.ReviewRunnable;
import reviewmodel.ReviewErrors;
import support.TaskCallback;
import text.StringUtil;
import ui.TextStyler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutListFragment extends AdsBaseFragment {

    /**
     * Shared with the click listeners and the item decoration, which index it by adapter position,
     * so it must stay in the same order as the rows shown.
     */
    public final ArrayList<Workout> workouts = new ArrayList<>();
    /**
     * Built with this fragment and mode 2; the item click listener reaches back to this fragment
     * through the adapter's fragment field.
     */
    public final MoreAppsAdapter adapter = new MoreAppsAdapter(this, 2);
    public ConstraintLayout rootLayout;
    public ImageView editIcon;
    public TextView actionText;
    public Button startButton;
    /**
     * Created by the first toggleEditMode call and reused after that.
     */
    public View overlay;
    /**
     * True while the list is in edit mode; toggleEditMode flips it.
     */
    public boolean editing;
    public WorkoutBackCallback backCallback;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first so that a repeated onCreate on this instance does not add the same
        // workouts twice.
        workouts.clear();
        SharedPreferences prefs = requireActivity().getPreferences(Context.MODE_PRIVATE);
        // The flag is set once below, and it keeps the defaults from being added again on a later
        // run that finds no file.
        boolean defaultWorkoutsAdded = prefs.getBoolean("default workouts added", false);
        // first launch: no saved file and the defaults were never added
        if (!new File(requireContext().getFilesDir(), "workouts.json").exists() && !defaultWorkoutsAdded) {
            ArrayList<Workout> defaultWorkouts = new ArrayList<>();
            defaultWorkouts.add(new Workout("Quick start", 45, 15, 5, 3, 30, 120, 165));
            defaultWorkouts.add(new Workout("Tabata", 20, 10, 8, 1, 0, 0, 10));
            defaultWorkouts.add(new Workout("Running intervals", 90, 30, 5, 2, 60, 150, 150));
            // offset the ids so the defaults stay distinct
            defaultWorkouts.get(0).id = System.currentTimeMillis();
            // The first id is overwritten with the current time, while the other two add the time
            // plus 1 or plus 2 to whatever id the constructor set.
            defaultWorkouts.get(1).id = defaultWorkouts.get(1).id + System.currentTimeMillis() + 1;
            defaultWorkouts.get(2).id = defaultWorkouts.get(2).id + System.currentTimeMillis() + 2;
            workouts.addAll(defaultWorkouts);
            // Each default is persisted through saveWorkout before the flag is set.
            for (Workout workout : workouts) WorkoutUtils.saveWorkout(requireContext(), workout);
            SharedPreferences.Editor editor = prefs.edit();
            // apply() writes to disk asynchronously, but the in-memory preferences already return
            // true.
            editor.putBoolean("default workouts added", true).apply();
        } else {
            Context context = requireContext();
            ArrayList<Workout> savedWorkouts = new ArrayList<>();
            // Each element should be a JSON object with the keys read below; an element that is
            // not an object is logged and skipped.
            JSONArray array = WorkoutUtils.getWorkoutsFromFile(context);
            // fields that fail to parse are logged and left at their defaults
            for (int i = 0; i < array.length(); i++) {
                Workout workout = new Workout();
                JSONObject jsonObject;
                try {
                    jsonObject = array.getJSONObject(i);
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: ", e);
                    continue;
                }
                try {
                    // Separate try blocks keep one bad field from discarding the others: if
                    // "rounds" holds text, only rounds keeps the new Workout's value.
                    workout.id = jsonObject.getLong("id");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getId: ", e);
                }
                try {
                    workout.name = jsonObject.getString("name");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getName: ", e);
                }
                try {
                    workout.work = jsonObject.getInt("work");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getWork: ", e);
                }
                try {
                    workout.rest = jsonObject.getInt("rest");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getRest: ", e);
                }
                try {
                    workout.rounds = jsonObject.getInt("rounds");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getIntervals: ", e);
                }
                try {
                    workout.sets = jsonObject.getInt("sets");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getRounds: ", e);
                }
                try {
                    workout.restBetweenRounds = jsonObject.getInt("rest between rounds");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getRestBetweenRounds: ", e);
                }
                try {
                    workout.warmUp = jsonObject.getInt("warm up");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getWarmup: ", e);
                }
                try {
                    workout.coolDown = jsonObject.getInt("cool down");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getCooldown: ", e);
                }
                try {
                    workout.lastEdited = jsonObject.getLong("last edited");
                } catch (JSONException e) {
                    Log.e("WorkoutUtils", "getWorkoutsFromFile: getLastEdited: ", e);
                }
                // A partly parsed workout is still added.
                savedWorkouts.add(workout);
            }
            workouts.addAll(savedWorkouts);
        }
        // Sorted once after loading, and the row positions follow this order until the list
        // changes.
        workouts.sort(new SortComparator(0));
        backCallback = new WorkoutBackCallback(this, 2);
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_workout_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.list_root);
        editIcon = view.findViewById(R.id.activity_main_edit_icon);
        actionText = view.findViewById(R.id.activity_main_edit_text);
        TextView titleMain = view.findViewById(R.id.title_main);
        startButton = view.findViewById(R.id.activity_main_start_button);
        // The button starts in its start state, since the list opens outside edit mode.
        updateStartButton(true);
        // Codes 0, 1 and 2 select the start, icon and action-text behaviors of
        // WorkoutFragmentClickListener; code 2 falls to its default case and toggles edit mode.
        startButton.setOnClickListener(new WorkoutFragmentClickListener(this, 0));
        TextStyler.applyTitleStyle(titleMain);
        editIcon.setOnClickListener(new WorkoutFragmentClickListener(this, 1));
        RecyclerView recyclerView = view.findViewById(R.id.activity_main_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Mode 0 pads each row and makes room for the footer under the last one.
        recyclerView.addItemDecoration(new WorkoutItemDecoration(this, 0));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // Turning off change animations avoids a cross-fade on every row when toggleEditMode
            // notifies the whole range.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Rebinds all rows against the workouts list filled in onCreate.
        adapter.notifyDataSetChanged();
        actionText.setOnClickListener(new WorkoutFragmentClickListener(this, 2));
        SharedPreferences prefs = requireActivity().getPreferences(Context.MODE_PRIVATE);
        // The review flow runs only once this flag is true; this class reads it but never sets it.
        boolean clicked = prefs.getBoolean("start_workout_clicked", false);
        if (clicked) {
            // check if it's been long time since last review request
            long lastTime = prefs.getLong("pref_last_shown", 0);
            long now = System.currentTimeMillis();
            long diffTime = now - lastTime;
            long oneDay = TimeUnit.DAYS.toMillis(1);
            // A full day is 86,400,000 ms; with no stored time, lastTime is 0, so any real clock
            // passes.
            if ((diffTime > oneDay)) {
                FragmentActivity host = requireActivity();
                // just double-check once more - just not to request again quickly despite
                // activity being reopened by the user multiple times
                SharedPreferences prefs2 = host.getPreferences(Context.MODE_PRIVATE);
                long lastTime2 = prefs2.getLong("pref_last_shown", 0);
                long now2 = System.currentTimeMillis();
                long diffTime2 = now2-lastTime2;
                long oneDay2 = TimeUnit.DAYS.toMillis(1);
                // start review process
                if (diffTime2 >= oneDay2) {
                    Logger.log();
                    Context applicationContext = host.getApplicationContext();
                    Context reviewContext = applicationContext == null ? host : applicationContext;
                    Object[] requestArgs = new Object[1];
                    ReviewClient client = new ReviewClient(reviewContext);
                    TaskCallback manager = new TaskCallback(client);
                    ReviewClient reviewClient = (ReviewClient) manager.target;
                    ServiceLogger logger = ReviewClient.logger;
                    requestArgs[0] = reviewClient.clientName;
                    logger.log("requestInAppReview (%s)", requestArgs);
                    Task task;
                    if (reviewClient.connector == null) {
                        // no service to talk to: fail with a review error
                        Object[] errorArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore",
                                    ServiceLogger.format(logger.tag, "Play Store app is either not installed or not the official version",
                                    errorArgs));
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorMessages = ReviewErrors.messages;
                        Integer errorKey = -1;
                        // -1 serves as both the status code and the key into ReviewErrors; when
                        // the map lacks that key, the message is just "Review Error(-1): ".
                        String errorText = String.format(locale, "Review Error(%d): %s", errorCode,
                                !errorMessages.containsKey(errorKey) ? ""
                                : StringUtil.concat((String) errorMessages.get(errorKey),
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                ReviewErrors.anchors.get(errorKey), ")"));
                        Status status = new Status(-1, errorText);
                        // Tasks.forException returns a task that has already failed, so the
                        // completion listener below runs without any service call.
                        task = Tasks.forException(new ReviewException(status));
                    } else {
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        ServiceConnector connector = reviewClient.connector;
                        ReviewRunnable request = new ReviewRunnable(reviewClient, source, source, 0);
                        synchronized (connector.lock) {
                            connector.pendingSources.add(source);
                            source.getTask().addOnCompleteListener(new TaskCallback(10, connector, source));
                        }
                        synchronized (connector.lock) {
                            // getAndIncrement returns the count before the increment, so only a
                            // second or later request logs that a connection exists; the first,
                            // seeing 0, logs nothing here.
                            if (connector.connectionCount.getAndIncrement() > 0) {
                                ServiceLogger connectorLogger = connector.logger;
                                Object[] debugArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                    Log.d("PlayCore", ServiceLogger.format(connectorLogger.tag, "Already connected to the service.", debugArgs));
                                }
                            }
                        }
                        ReviewRunnable bind = new ReviewRunnable(connector, source, request, 1);
                        // The request is wrapped in a second ReviewRunnable with code 1 and posted
                        // to the connector's handler, so it runs on that handler's thread rather
                        // than here. The returned task belongs to source, the same source the
                        // request was built with.
                        connector.getHandler().post(bind);
                        task = source.getTask();
                    }
                    // The same completion listener is attached on both paths, whether the task
                    // failed at once or waits on the service.
                    task.addOnCompleteListener(new TaskCompleteListener(12, host, manager));
                }
            }
        }
        // Ask for notification permission if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BEBaseApplicationWithAds context = AppHolder.getInstance();
            if (AdConfig.askNotificationPermission) {
                // The request is made on each view creation while the permission is not granted
                // and AdConfig.askNotificationPermission is true.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissionRequested = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                    permissionLauncher.launch(permissionRequested);
                }
            }
        }
    }

    /**
     * Flips edit mode and updates everything tied to it: the icon, the rows, the overlay, the
     * action text and the start button. It must run only after onViewCreated, because it uses the
     * bound views directly.
     */
    public final void toggleEditMode() {
        editing = !editing;
        // The same string is set in both modes; in edit mode the view is hidden below instead.
        actionText.setText(getString(R.string.activity_main_add_workout));
        editIcon.setImageResource(editing ? R.drawable.baseline_done_24 : R.drawable.baseline_edit_24);
        // Rebinding every row lets each one reflect the new mode; with five workouts this notifies
        // positions 0 to 4.
        adapter.notifyItemRangeChanged(0, workouts.size());
        if (overlay == null) {
            // dimming overlay stretched over the title view
            overlay = new View(requireContext());
            // A size of 0 with constraints on all four sides of title_main makes the overlay match
            // that view's bounds exactly.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.startToStart = R.id.title_main;
            params.endToEnd = R.id.title_main;
            params.topToTop = R.id.title_main;
            params.bottomToBottom = R.id.title_main;
            // The overlay is added once and afterwards only shown or hidden, so repeated toggles
            // do not stack overlays.
            rootLayout.addView(overlay, params);
            overlay.setBackgroundColor(requireContext().getColor(R.color.black_35_percent_transparency));
        }
        if (editing) {
            overlay.setVisibility(View.VISIBLE);
            actionText.setVisibility(View.INVISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
        }
        // The button is in its start state outside edit mode and its create state inside it.
        updateStartButton(!editing);
    }

    /**
     * When start is true, the button shows the start text and play icon. When it is false, it shows
     * the create text and add icon.
     */
    public final void updateStartButton(boolean start) {
        int string = start ? R.string.activity_main_start_workout : R.string.activity_main_create_workout;
        int drawable = start ? R.drawable.ic_round_play_arrow_24 : R.drawable.baseline_add_24;
        startButton.setText(string);
        Resources resources = requireContext().getResources();
        Drawable drawableIcon = ResourcesCompat.getDrawable(resources, drawable, null);
        if (drawableIcon != null) {
            // setCompoundDrawables needs explicit bounds, so the icon gets its intrinsic size; if
            // the drawable cannot be loaded, the old icon stays while the text still changes.
            drawableIcon.setBounds(0, 0, drawableIcon.getIntrinsicWidth(), drawableIcon.getIntrinsicHeight());
            startButton.setCompoundDrawables(drawableIcon, null, null, null);
        }
    }
}
