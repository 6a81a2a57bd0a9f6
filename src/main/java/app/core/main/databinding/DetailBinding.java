/*
 * Holds a scrolling detail dialog: title, message and label TextViews, several LinearLayout
 * sections, a form AppCompatButton, and two nested bindings for a button bar and a card. Each is
 * stored once by the constructor as a final field, so the nested bindings give typed access to
 * their own views.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class DetailBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout expandedSection;

  @NonNull
  public final AppCompatButton formBtn;

  @NonNull
  public final TextView formMessage;

  /**
   * This is a nested binding, not a view. Its negativeBtn and positiveBtn are reached through its
   * fields.
   */
  @NonNull
  public final DialogButtonsBinding includeBtn;

  /**
   * This nested CardBinding exposes only the card views it stores, such as headerText and
   * bottomRow.
   */
  @NonNull
  public final CardBinding includeOp;

  @NonNull
  public final LinearLayout includeSection;

  @NonNull
  public final LinearLayout nestedLayout;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView tertiaryLabel;

  /**
   * Fifteen arguments are taken by position, and their order differs from the field order:
   * includeBtn is third and includeOp is tenth. Every kept argument goes to the field with the
   * same name. formContainer is the only argument that is not stored.
   */
  public DetailBinding(@NonNull ScrollView rootView, @NonNull TextView closeBtn,
      @NonNull DialogButtonsBinding includeBtn, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogTitle, @NonNull LinearLayout expandedSection,
      @NonNull AppCompatButton formBtn, @NonNull LinearLayout formContainer,
      @NonNull TextView formMessage, @NonNull CardBinding includeOp,
      @NonNull LinearLayout includeSection, @NonNull LinearLayout nestedLayout,
      @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel,
      @NonNull TextView tertiaryLabel) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.includeBtn = includeBtn;
    this.dialogContainer = dialogContainer;
    this.dialogTitle = dialogTitle;
    this.expandedSection = expandedSection;
    this.formBtn = formBtn;
    this.formMessage = formMessage;
    this.includeOp = includeOp;
    this.includeSection = includeSection;
    this.nestedLayout = nestedLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
  }

}
