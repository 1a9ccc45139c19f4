/*
 * Serves three different lists, chosen by the type given to the constructor. Type 0 shows app
 * banners from a MoreAppsFragment. Type 1 shows that fragment's full list with header, spacer, app
 * rows and footer. Any other value shows workouts from a WorkoutListFragment. Each method switches
 * on the same type and casts the stored fragment to match, so the fragment must be of the right
 * class or the casts throw ClassCastException. For type 1, getItemViewType maps positions to view
 * types, onCreateViewHolder maps those to holder classes, and onBindViewHolder fills in only the
 * app rows.
 */
package app.moreapps;

import app.R;
import app.workout.WorkoutListFragment;
import app.workout.WorkoutViewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenex.bebase.moreapps.App;
import com.quarenex.bebase.moreapps.MoreAppsFragment;

import logging.Logger;
import model.Workout;
import util.TimeFormat;

import java.io.File;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
   /**
    * Fixed for the adapter's lifetime. It decides every cast and branch below.
    */
   public final int type;
   public final Fragment fragment;

   public MoreAppsAdapter(Fragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   /**
    * Type 0 has one row per app and the workout list has one row per workout. No fixed rows are
    * added in either case.
    */
   @Override
   public final int getItemCount() {
      switch (type) {
         case 0:
            return ((MoreAppsFragment) fragment).apps.size();
         case 1:
            // header, spacer, the apps and a footer
            return ((MoreAppsFragment) fragment).apps.size() + 3;
         default:
            return ((WorkoutListFragment) fragment).workouts.size();
      }
   }

   /**
    * Only type 1 uses more than one view type. The other types use the default from the
    * superclass.
    */
   @Override
   public int getItemViewType(int position) {
      switch (type) {
         case 1:
            // Position 0 maps to 3 (header) and 1 maps to 0 (spacer). Positions 2 to apps.size()+1
            // map to 1 (app), and anything after that maps to 2 (footer). With 3 apps the count is
            // 6: header at 0, spacer at 1, apps at 2 to 4, footer at 5.
            return position == 0 ? 3 : position == 1 ? 0 : position >= 2 && position <= ((MoreAppsFragment) fragment).apps.size() + 1 ? 1 : 2;
         default:
            return super.getItemViewType(position);
      }
   }

   /**
    * Type 1 fills only app rows. Header and footer are set up in InfoViewHolder's constructor, and
    * the spacer has nothing to fill.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (type) {
         case 0: {
            AppViewHolder appHolder = (AppViewHolder) holder;
            App app = (App) ((MoreAppsFragment) fragment).apps.get(position);
            // The banner file is named by getBannerFile. Any failure while decoding or finding the
            // view is logged and leaves the image unchanged.
            try {
               ((ImageView) appHolder.itemView.findViewById(R.id.banner_image))
                     .setImageBitmap(BitmapFactory.decodeFile(MoreAppsUtils.getBannerFile(((MoreAppsFragment) appHolder.adapter.fragment)
                     .requireContext(), app).getPath()));
            } catch (Exception e) {
               Logger.error();
            }
            return;
         }
         case 1: {
            int itemViewType = holder.getItemViewType();
            // View types 0, 2 and 3 pass through without binding. An unknown type throws.
            if (itemViewType != 0) {
               if (itemViewType != 1) {
                  if (itemViewType != 2 && itemViewType != 3) {
                     throw new IllegalStateException("Unexpected value: " + getItemViewType(position));
                  }
               } else if (holder instanceof ActionViewHolder) {
                  // App rows start after the header and spacer, so position 2 is the first app, at
                  // index 0.
                  App app = (App) ((MoreAppsFragment) fragment).apps.get(position - 2);
                  ActionViewHolder actionHolder = (ActionViewHolder) holder;
                  View itemView = actionHolder.itemView;
                  if (app != null) {
                     try {
                        TextView nameText = (TextView) itemView.findViewById(R.id.app_name_text);
                        TextView subtitleText = (TextView) itemView.findViewById(R.id.app_subtitle);
                        ImageView iconView = (ImageView) itemView.findViewById(R.id.app_icon);
                        TextView openText = (TextView) itemView.findViewById(R.id.app_open_text);
                        nameText.setText(app.getName());
                        Context context = ((MoreAppsFragment) actionHolder.adapter.fragment).requireContext();
                        // The icon file is named by the last dot-separated part of the package
                        // name, without the "banner" suffix that getBannerFile adds. For a.b.timer
                        // this is "timer".
                        String[] packageParts = app.getPackageName().split("\\.");
                        iconView.setImageBitmap(BitmapFactory.decodeFile(new File(context.getFilesDir(),
                              packageParts[packageParts.length - 1]).getPath()));
                        subtitleText.setText(app.getSubtitle());
                        SpannableString string = new SpannableString("Open");
                        string.setSpan(new UnderlineSpan(), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        openText.setText(string);
                     } catch (Exception e) {
                        Logger.error();
                     }
                  }
               }
            }
            return;
         }
         default: {
            WorkoutViewHolder workoutHolder = (WorkoutViewHolder) holder;
            View root = workoutHolder.itemLayout;
            // Row backgrounds repeat every four rows. For example, position 5 gives variant 1 and
            // workout_row_bg_1, and position 4 gives variant 0 and workout_row_bg_0.
            int variant = position % 4;
            int background = variant == 1 ? R.drawable.workout_row_bg_1 : variant == 2 ? R.drawable.workout_row_bg_2 : variant == 3 ? R.drawable.workout_row_bg_3 : R.drawable.workout_row_bg_0;
            Resources resources = root.getResources();
            root.setBackground(ResourcesCompat.getDrawable(resources, background, null));
            WorkoutListFragment listFragment = (WorkoutListFragment) fragment;
            Workout workout = listFragment.workouts.get(position);
            // The title shows the workout name and its total duration, separated by a slash.
            workoutHolder.nameText.setText(workout.name + "/" + TimeFormat.formatDuration(workout.getTotalDuration()));
            // The value inside the b tags is shown in bold.
            Spanned workSpanned = Html.fromHtml("Work <b>" + TimeFormat.formatDuration(workout.work) + "</b>", Html.FROM_HTML_MODE_LEGACY);
            workoutHolder.workText.setText(workSpanned);
            Spanned restSpanned = Html.fromHtml("Rest <b>" + TimeFormat.formatDuration(workout.rest) + "</b>", Html.FROM_HTML_MODE_LEGACY);
            workoutHolder.restText.setText(restSpanned);
            Spanned exercisesSpanned = Html.fromHtml("Exercises <b>" + workout.rounds + "</b>", Html.FROM_HTML_MODE_LEGACY);
            workoutHolder.roundsText.setText(exercisesSpanned);
            Spanned roundsSpanned = Html.fromHtml("Rounds <b>" + workout.sets + "</b>", Html.FROM_HTML_MODE_LEGACY);
            workoutHolder.setsText.setText(roundsSpanned);
            // The edit control shows only while the list is in editing mode; hidden, it still
            // keeps its space in the row.
            workoutHolder.editView.setVisibility(listFragment.editing ? View.VISIBLE : View.INVISIBLE);
            return;
         }
      }
   }

   /**
    * Each view is inflated without attaching it, because RecyclerView attaches it itself.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      switch (type) {
         case 0: {
            Fragment moreApps = (MoreAppsFragment) this.fragment;
            View view = LayoutInflater.from(moreApps.requireContext()).inflate(R.layout.item_app_banner, group, false);
            float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, moreApps.getResources().getDisplayMetrics());
            // Banners are 62 dp narrower than the list, and their height is 0.49 of their width.
            // At 1080 px and density 3 this gives a width of 1080 - 186 = 894 and a height of 438.
            int width = group.getWidth() - (int) (density * 62.0F);
            view.setLayoutParams(new RecyclerView.LayoutParams(width, (int) (width * 0.49)));
            return new AppViewHolder(this, view);
         }
         case 1: {
            Fragment moreApps = (MoreAppsFragment) this.fragment;
            RecyclerView.ViewHolder holder;
            // These view types must match the values getItemViewType returns for type 1; any other
            // value throws.
            if (viewType == 1) {
               View view = LayoutInflater.from(moreApps.requireContext()).inflate(R.layout.item_more_app, group, false);
               holder = new ActionViewHolder(this, view);
            } else if (viewType == 2) {
               View view = LayoutInflater.from(moreApps.requireContext()).inflate(R.layout.item_more_apps_footer, group, false);
               holder = new InfoViewHolder(this, view, 0);
            } else if (viewType == 0) {
               View view = LayoutInflater.from(moreApps.requireContext()).inflate(R.layout.item_more_apps_spacer, group, false);
               holder = new SpacerViewHolder(view);
            } else {
               if (viewType != 3) {
                  throw new IllegalArgumentException("Invalid viewType");
               }
               View view = LayoutInflater.from(moreApps.requireContext()).inflate(R.layout.item_more_apps_header, group, false);
               holder = new InfoViewHolder(this, view, 1);
            }
            return holder;
         }
         default: {
            // Workout rows use the parent's context because the fragment here is a
            // WorkoutListFragment.
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_workout, group, false);
            return new WorkoutViewHolder(this, view);
         }
      }
   }
}
