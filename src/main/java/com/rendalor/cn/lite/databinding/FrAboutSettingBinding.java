/*
 * Binds the about-settings layout, whose root must be a ScrollView, to fourteen typed TextView
 * fields. bind is the only factory here. It takes an already inflated root, looks up each child by
 * ID in a fixed order and passes the views to the constructor, which stores them in final fields.
 * If any ID is absent, the lookups stop at that ID and bind throws a NullPointerException naming
 * it, so a partly filled binding is never returned.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class FrAboutSettingBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView businessCooperation;

  /**
   * Several values come in pairs with a separate Prefix TextView, each bound from its own
   * tv_..._prefix ID; kidsEmails pairs with kidsEmailsRight instead.
   */
  @NonNull
  public final TextView businessCooperationPrefix;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView customerPhonePrefix;

  @NonNull
  public final TextView kidsEmails;

  @NonNull
  public final TextView kidsEmailsRight;

  @NonNull
  public final TextView officialEmail;

  @NonNull
  public final TextView officialEmailPrefix;

  @NonNull
  public final TextView reportEmail;

  @NonNull
  public final TextView reportEmailPrefix;

  @NonNull
  public final TextView reportPhone;

  @NonNull
  public final TextView reportPhonePrefix;

  @NonNull
  public final TextView userCase;

  /**
   * Stores the views without checking them; bind does the existence checks, and its return call
   * must follow the parameter order here.
   */
  public FrAboutSettingBinding(@NonNull ScrollView rootView,
      @NonNull TextView businessCooperation, @NonNull TextView businessCooperationPrefix,
      @NonNull TextView currentVersion, @NonNull TextView customerPhone,
      @NonNull TextView customerPhonePrefix, @NonNull TextView kidsEmails,
      @NonNull TextView kidsEmailsRight, @NonNull TextView officialEmail,
      @NonNull TextView officialEmailPrefix, @NonNull TextView reportEmail,
      @NonNull TextView reportEmailPrefix, @NonNull TextView reportPhone,
      @NonNull TextView reportPhonePrefix, @NonNull TextView userCase) {
    this.rootView = rootView;
    this.businessCooperation = businessCooperation;
    this.businessCooperationPrefix = businessCooperationPrefix;
    this.currentVersion = currentVersion;
    this.customerPhone = customerPhone;
    this.customerPhonePrefix = customerPhonePrefix;
    this.kidsEmails = kidsEmails;
    this.kidsEmailsRight = kidsEmailsRight;
    this.officialEmail = officialEmail;
    this.officialEmailPrefix = officialEmailPrefix;
    this.reportEmail = reportEmail;
    this.reportEmailPrefix = reportEmailPrefix;
    this.reportPhone = reportPhone;
    this.reportPhonePrefix = reportPhonePrefix;
    this.userCase = userCase;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects the caller to have inflated the layout already; only the lookups and the root cast
   * happen here.
   */
  @NonNull
  public static FrAboutSettingBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched for, so after a failed lookup it still holds the missing view's
    // ID when the error message is built.
    int id;
    // Leaving this block early means a lookup failed. For example, if tv_official_email is absent,
    // the seven lookups before it succeed, id holds R.id.tv_official_email, and the six lookups
    // after it never run.
    missingId: {
      id = R.id.tv_business_cooperation;
      TextView businessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (businessCooperation == null) {
        break missingId;
      }

      id = R.id.tv_business_cooperation_prefix;
      TextView businessCooperationPrefix = ViewBindings.findChildViewById(rootView, id);
      if (businessCooperationPrefix == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone_prefix;
      TextView customerPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (customerPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tv_kids_emails;
      TextView kidsEmails = ViewBindings.findChildViewById(rootView, id);
      if (kidsEmails == null) {
        break missingId;
      }

      id = R.id.tv_kids_emails_right;
      TextView kidsEmailsRight = ViewBindings.findChildViewById(rootView, id);
      if (kidsEmailsRight == null) {
        break missingId;
      }

      id = R.id.tv_official_email;
      TextView officialEmail = ViewBindings.findChildViewById(rootView, id);
      if (officialEmail == null) {
        break missingId;
      }

      id = R.id.tv_official_email_prefix;
      TextView officialEmailPrefix = ViewBindings.findChildViewById(rootView, id);
      if (officialEmailPrefix == null) {
        break missingId;
      }

      id = R.id.tv_report_email;
      TextView reportEmail = ViewBindings.findChildViewById(rootView, id);
      if (reportEmail == null) {
        break missingId;
      }

      id = R.id.tv_report_email_prefix;
      TextView reportEmailPrefix = ViewBindings.findChildViewById(rootView, id);
      if (reportEmailPrefix == null) {
        break missingId;
      }

      id = R.id.tv_report_phone;
      TextView reportPhone = ViewBindings.findChildViewById(rootView, id);
      if (reportPhone == null) {
        break missingId;
      }

      id = R.id.tv_report_phone_prefix;
      TextView reportPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (reportPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tv_user_case;
      TextView userCase = ViewBindings.findChildViewById(rootView, id);
      if (userCase == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a ScrollView fails
      // this cast with ClassCastException instead of the missing-ID error.
      return new FrAboutSettingBinding((ScrollView) rootView, businessCooperation,
          businessCooperationPrefix, currentVersion, customerPhone, customerPhonePrefix, kidsEmails,
          kidsEmailsRight, officialEmail, officialEmailPrefix, reportEmail, reportEmailPrefix,
          reportPhone, reportPhonePrefix, userCase);
    }
    // Converts the numeric ID into its full resource name so the message identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
