/*
 * Wraps one inflated instance of R.layout.view_follow_task_project_item and exposes its 38 child
 * views as public final fields, so callers reach them without their own id lookups. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind searches the
 * root for each id in a fixed order. It either builds the object with every view found or throws
 * on the first one missing, so a binding that exists never holds a null field. getRoot hands back
 * the same root view that bind received.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.ToggleButton;

/**
 * Instances only hold references: every field is final and assigned once in the constructor, and
 * nothing here changes the views or keeps any other state.
 */
public final class ViewFollowTaskProjectItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException rather than a missing-view error. It is not
   * itself looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is the ToggleButton from com.eldaza.futang.assistant.weight, not
   * android.widget.ToggleButton. The field name starts with a capital because it mirrors the id
   * R.id.ToggleButton_type_care.
   */
  @NonNull
  public final ToggleButton ToggleButtonTypeCare;

  /**
   * Like each public field below, it is filled only from the view bind finds under the matching
   * R.id value. bind throws before construction if that view is absent, so the field is non-null
   * for the life of the binding.
   */
  @NonNull
  public final ImageView audioImageDelete;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageView audioRefresh;

  @NonNull
  public final EditText editTaskTypeCare;

  @NonNull
  public final EditText editTaskTypeVisitExplain;

  @NonNull
  public final EditText editTaskTypeVisitMedicationReminder;

  @NonNull
  public final EditText editTaskTypeVisitRisk;

  @NonNull
  public final EditText editTaskTypeVisitTask;

  /**
   * The four iamge fields are ImageViews keyed by ids with the same spelling,
   * iamge_delete_task_type_*. A field and its id stay linked only through the matching lookup in
   * bind, so renaming one side means changing that lookup as well.
   */
  @NonNull
  public final ImageView iamgeDeleteTaskTypeArticle;

  @NonNull
  public final ImageView iamgeDeleteTaskTypeCare;

  @NonNull
  public final ImageView iamgeDeleteTaskTypeMedicationReminder;

  @NonNull
  public final ImageView iamgeDeleteTaskTypeVisit;

  @NonNull
  public final ImageView imagePlaying;

  @NonNull
  public final LinearLayout linAddArticle;

  @NonNull
  public final LinearLayout linAddDrugs;

  @NonNull
  public final LinearLayout linAddProducts;

  @NonNull
  public final LinearLayout linHaveAudio;

  @NonNull
  public final LinearLayout linHoldToTalk;

  @NonNull
  public final LinearLayout linStartAudioPlay;

  @NonNull
  public final LinearLayout linTaskTypeArticle;

  @NonNull
  public final LinearLayout linTaskTypeCare;

  @NonNull
  public final LinearLayout linTaskTypeMedicationReminder;

  @NonNull
  public final LinearLayout linTaskTypeVisit;

  @NonNull
  public final LinearLayout linTaskTypeVisitMode;

  @NonNull
  public final LinearLayout linUploadError;

  /**
   * Only the RecyclerView itself is held. Nothing in this class sets an adapter or layout manager,
   * so callers must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerTaskTypeArticle;

  @NonNull
  public final RecyclerView recyclerTaskTypeDrugs;

  @NonNull
  public final RecyclerView recyclerTaskTypeProducts;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvDrugsTitle;

  @NonNull
  public final TextView tvProductsTitle;

  @NonNull
  public final TextView tvTaskTypeCareEdLength;

  @NonNull
  public final TextView tvTaskTypeExplainEdLength;

  @NonNull
  public final TextView tvTaskTypeMedicationReminderEdLength;

  @NonNull
  public final TextView tvTaskTypeRiskEdLength;

  @NonNull
  public final TextView tvTaskTypeVisitEdLength;

  @NonNull
  public final TextView tvTaskTypeVisitMode;

  /**
   * Private, so bind is the single way to build one. Many parameters share a type: nine TextViews,
   * thirteen LinearLayouts counting rootView, seven ImageViews and five EditTexts. Swapping two of
   * them still compiles but binds the wrong view, so the argument list in bind must follow this
   * order exactly.
   */
  private ViewFollowTaskProjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton ToggleButtonTypeCare, @NonNull ImageView audioImageDelete,
      @NonNull ProgressBar audioProgressBar, @NonNull ImageView audioRefresh,
      @NonNull EditText editTaskTypeCare, @NonNull EditText editTaskTypeVisitExplain,
      @NonNull EditText editTaskTypeVisitMedicationReminder, @NonNull EditText editTaskTypeVisitRisk,
      @NonNull EditText editTaskTypeVisitTask, @NonNull ImageView iamgeDeleteTaskTypeArticle,
      @NonNull ImageView iamgeDeleteTaskTypeCare,
      @NonNull ImageView iamgeDeleteTaskTypeMedicationReminder,
      @NonNull ImageView iamgeDeleteTaskTypeVisit, @NonNull ImageView imagePlaying,
      @NonNull LinearLayout linAddArticle, @NonNull LinearLayout linAddDrugs,
      @NonNull LinearLayout linAddProducts, @NonNull LinearLayout linHaveAudio,
      @NonNull LinearLayout linHoldToTalk, @NonNull LinearLayout linStartAudioPlay,
      @NonNull LinearLayout linTaskTypeArticle, @NonNull LinearLayout linTaskTypeCare,
      @NonNull LinearLayout linTaskTypeMedicationReminder, @NonNull LinearLayout linTaskTypeVisit,
      @NonNull LinearLayout linTaskTypeVisitMode, @NonNull LinearLayout linUploadError,
      @NonNull RecyclerView recyclerTaskTypeArticle, @NonNull RecyclerView recyclerTaskTypeDrugs,
      @NonNull RecyclerView recyclerTaskTypeProducts, @NonNull TextView tvAudioDuration,
      @NonNull TextView tvDrugsTitle, @NonNull TextView tvProductsTitle,
      @NonNull TextView tvTaskTypeCareEdLength, @NonNull TextView tvTaskTypeExplainEdLength,
      @NonNull TextView tvTaskTypeMedicationReminderEdLength,
      @NonNull TextView tvTaskTypeRiskEdLength, @NonNull TextView tvTaskTypeVisitEdLength,
      @NonNull TextView tvTaskTypeVisitMode) {
    // Plain reference copies. No view is configured here, so text, visibility and listeners stay
    // as the layout defined them.
    this.rootView = rootView;
    this.ToggleButtonTypeCare = ToggleButtonTypeCare;
    this.audioImageDelete = audioImageDelete;
    this.audioProgressBar = audioProgressBar;
    this.audioRefresh = audioRefresh;
    this.editTaskTypeCare = editTaskTypeCare;
    this.editTaskTypeVisitExplain = editTaskTypeVisitExplain;
    this.editTaskTypeVisitMedicationReminder = editTaskTypeVisitMedicationReminder;
    this.editTaskTypeVisitRisk = editTaskTypeVisitRisk;
    this.editTaskTypeVisitTask = editTaskTypeVisitTask;
    this.iamgeDeleteTaskTypeArticle = iamgeDeleteTaskTypeArticle;
    this.iamgeDeleteTaskTypeCare = iamgeDeleteTaskTypeCare;
    this.iamgeDeleteTaskTypeMedicationReminder = iamgeDeleteTaskTypeMedicationReminder;
    this.iamgeDeleteTaskTypeVisit = iamgeDeleteTaskTypeVisit;
    this.imagePlaying = imagePlaying;
    this.linAddArticle = linAddArticle;
    this.linAddDrugs = linAddDrugs;
    this.linAddProducts = linAddProducts;
    this.linHaveAudio = linHaveAudio;
    this.linHoldToTalk = linHoldToTalk;
    this.linStartAudioPlay = linStartAudioPlay;
    this.linTaskTypeArticle = linTaskTypeArticle;
    this.linTaskTypeCare = linTaskTypeCare;
    this.linTaskTypeMedicationReminder = linTaskTypeMedicationReminder;
    this.linTaskTypeVisit = linTaskTypeVisit;
    this.linTaskTypeVisitMode = linTaskTypeVisitMode;
    this.linUploadError = linUploadError;
    this.recyclerTaskTypeArticle = recyclerTaskTypeArticle;
    this.recyclerTaskTypeDrugs = recyclerTaskTypeDrugs;
    this.recyclerTaskTypeProducts = recyclerTaskTypeProducts;
    this.tvAudioDuration = tvAudioDuration;
    this.tvDrugsTitle = tvDrugsTitle;
    this.tvProductsTitle = tvProductsTitle;
    this.tvTaskTypeCareEdLength = tvTaskTypeCareEdLength;
    this.tvTaskTypeExplainEdLength = tvTaskTypeExplainEdLength;
    this.tvTaskTypeMedicationReminderEdLength = tvTaskTypeMedicationReminderEdLength;
    this.tvTaskTypeRiskEdLength = tvTaskTypeRiskEdLength;
    this.tvTaskTypeVisitEdLength = tvTaskTypeVisitEdLength;
    this.tvTaskTypeVisitMode = tvTaskTypeVisitMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance bind received; the narrower return type saves callers
    // a cast from View.
    return rootView;
  }

  @NonNull
  public static ViewFollowTaskProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root are not turned into
    // LayoutParams. Whoever adds the root to a container later decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowTaskProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given, it only supplies LayoutParams for
    // the root. Attaching is done separately below, so bind always receives the layout's own root
    // rather than parent, which is what inflate returns when attaching.
    View root = inflater.inflate(R.layout.view_follow_task_project_item, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated item goes through the same id checks as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ViewFollowTaskProjectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves it holding the id that just failed. The
    // block's last statement returns, so falling out of the block only happens through such a
    // break.
    missingId: {
      // This sequence decides which id is reported when several are missing: the earliest one
      // wins. The result is assigned straight to the declared type, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      id = R.id.ToggleButton_type_care;
      ToggleButton ToggleButtonTypeCare = ViewBindings.findChildViewById(rootView, id);
      if (ToggleButtonTypeCare == null) {
        break missingId;
      }

      id = R.id.audio_image_delete;
      ImageView audioImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioImageDelete == null) {
        break missingId;
      }

      id = R.id.audio_ProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      // Example: if the layout lacks audio_refresh, the first three lookups succeed, id becomes
      // R.id.audio_refresh, and the null check breaks out. The exception message then ends with
      // that id's resource name.
      id = R.id.audio_refresh;
      ImageView audioRefresh = ViewBindings.findChildViewById(rootView, id);
      if (audioRefresh == null) {
        break missingId;
      }

      id = R.id.edit_task_type_care;
      EditText editTaskTypeCare = ViewBindings.findChildViewById(rootView, id);
      if (editTaskTypeCare == null) {
        break missingId;
      }

      id = R.id.edit_task_type_visit_explain;
      EditText editTaskTypeVisitExplain = ViewBindings.findChildViewById(rootView, id);
      if (editTaskTypeVisitExplain == null) {
        break missingId;
      }

      id = R.id.edit_task_type_visit_medication_reminder;
      EditText editTaskTypeVisitMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (editTaskTypeVisitMedicationReminder == null) {
        break missingId;
      }

      id = R.id.edit_task_type_visit_risk;
      EditText editTaskTypeVisitRisk = ViewBindings.findChildViewById(rootView, id);
      if (editTaskTypeVisitRisk == null) {
        break missingId;
      }

      id = R.id.edit_task_type_visit_task;
      EditText editTaskTypeVisitTask = ViewBindings.findChildViewById(rootView, id);
      if (editTaskTypeVisitTask == null) {
        break missingId;
      }

      id = R.id.iamge_delete_task_type_article;
      ImageView iamgeDeleteTaskTypeArticle = ViewBindings.findChildViewById(rootView, id);
      if (iamgeDeleteTaskTypeArticle == null) {
        break missingId;
      }

      id = R.id.iamge_delete_task_type_care;
      ImageView iamgeDeleteTaskTypeCare = ViewBindings.findChildViewById(rootView, id);
      if (iamgeDeleteTaskTypeCare == null) {
        break missingId;
      }

      id = R.id.iamge_delete_task_type_medication_reminder;
      ImageView iamgeDeleteTaskTypeMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (iamgeDeleteTaskTypeMedicationReminder == null) {
        break missingId;
      }

      id = R.id.iamge_delete_task_type_visit;
      ImageView iamgeDeleteTaskTypeVisit = ViewBindings.findChildViewById(rootView, id);
      if (iamgeDeleteTaskTypeVisit == null) {
        break missingId;
      }

      // The id keeps the mixed case image_Playing while the field is imagePlaying, so a text
      // search for one spelling will not find the other.
      id = R.id.image_Playing;
      ImageView imagePlaying = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaying == null) {
        break missingId;
      }

      id = R.id.lin_add_article;
      LinearLayout linAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (linAddArticle == null) {
        break missingId;
      }

      id = R.id.lin_add_drugs;
      LinearLayout linAddDrugs = ViewBindings.findChildViewById(rootView, id);
      if (linAddDrugs == null) {
        break missingId;
      }

      id = R.id.lin_add_products;
      LinearLayout linAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (linAddProducts == null) {
        break missingId;
      }

      id = R.id.lin_have_audio;
      LinearLayout linHaveAudio = ViewBindings.findChildViewById(rootView, id);
      if (linHaveAudio == null) {
        break missingId;
      }

      id = R.id.lin_hold_to_talk;
      LinearLayout linHoldToTalk = ViewBindings.findChildViewById(rootView, id);
      if (linHoldToTalk == null) {
        break missingId;
      }

      id = R.id.lin_start_audio_play;
      LinearLayout linStartAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (linStartAudioPlay == null) {
        break missingId;
      }

      id = R.id.lin_task_type_article;
      LinearLayout linTaskTypeArticle = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeArticle == null) {
        break missingId;
      }

      id = R.id.lin_task_type_care;
      LinearLayout linTaskTypeCare = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeCare == null) {
        break missingId;
      }

      id = R.id.lin_task_type_medication_reminder;
      LinearLayout linTaskTypeMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeMedicationReminder == null) {
        break missingId;
      }

      id = R.id.lin_task_type_visit;
      LinearLayout linTaskTypeVisit = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeVisit == null) {
        break missingId;
      }

      id = R.id.lin_task_type_visit_mode;
      LinearLayout linTaskTypeVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeVisitMode == null) {
        break missingId;
      }

      id = R.id.lin_upload_error;
      LinearLayout linUploadError = ViewBindings.findChildViewById(rootView, id);
      if (linUploadError == null) {
        break missingId;
      }

      id = R.id.recycler_task_type_article;
      RecyclerView recyclerTaskTypeArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskTypeArticle == null) {
        break missingId;
      }

      id = R.id.recycler_task_type_drugs;
      RecyclerView recyclerTaskTypeDrugs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskTypeDrugs == null) {
        break missingId;
      }

      id = R.id.recycler_task_type_products;
      RecyclerView recyclerTaskTypeProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskTypeProducts == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_drugs_title;
      TextView tvDrugsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugsTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_title;
      TextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_type_care_ed_length;
      TextView tvTaskTypeCareEdLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeCareEdLength == null) {
        break missingId;
      }

      id = R.id.tv_task_type_explain_ed_length;
      TextView tvTaskTypeExplainEdLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeExplainEdLength == null) {
        break missingId;
      }

      id = R.id.tv_task_type_medication_reminder_ed_length;
      TextView tvTaskTypeMedicationReminderEdLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeMedicationReminderEdLength == null) {
        break missingId;
      }

      id = R.id.tv_task_type_risk_ed_length;
      TextView tvTaskTypeRiskEdLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeRiskEdLength == null) {
        break missingId;
      }

      id = R.id.tv_task_type_visit_ed_length;
      TextView tvTaskTypeVisitEdLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeVisitEdLength == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below means every earlier one found a view.
      id = R.id.tv_task_type_visit_mode;
      TextView tvTaskTypeVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeVisitMode == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups have succeeded. A wrong root type
      // therefore shows up as ClassCastException only for layouts whose children are all present.
      return new ViewFollowTaskProjectItemBinding((LinearLayout) rootView, ToggleButtonTypeCare,
          audioImageDelete, audioProgressBar, audioRefresh, editTaskTypeCare, editTaskTypeVisitExplain,
          editTaskTypeVisitMedicationReminder, editTaskTypeVisitRisk, editTaskTypeVisitTask,
          iamgeDeleteTaskTypeArticle, iamgeDeleteTaskTypeCare, iamgeDeleteTaskTypeMedicationReminder,
          iamgeDeleteTaskTypeVisit, imagePlaying, linAddArticle, linAddDrugs, linAddProducts,
          linHaveAudio, linHoldToTalk, linStartAudioPlay, linTaskTypeArticle, linTaskTypeCare,
          linTaskTypeMedicationReminder, linTaskTypeVisit, linTaskTypeVisitMode, linUploadError,
          recyclerTaskTypeArticle, recyclerTaskTypeDrugs, recyclerTaskTypeProducts, tvAudioDuration,
          tvDrugsTitle, tvProductsTitle, tvTaskTypeCareEdLength, tvTaskTypeExplainEdLength,
          tvTaskTypeMedicationReminderEdLength, tvTaskTypeRiskEdLength, tvTaskTypeVisitEdLength,
          tvTaskTypeVisitMode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as
    // package:id/audio_refresh, which makes the message readable; it runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads need no throws clause.
    // No binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
