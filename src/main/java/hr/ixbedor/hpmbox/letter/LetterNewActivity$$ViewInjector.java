/*
 * Binds each field of a LetterNewActivity to its view in the inflated layout and wires the
 * city-search button's click to the activity's handler. ButterKnife.inject, called from the
 * activity's onCreate, runs inject, which looks up every view by resource id, casts it to the
 * field's declared type and stores it on the target. reset later sets the same fields back to
 * null. inject assigns the activity's fields directly, so they must be accessible from this class.
 */
package hr.ixbedor.hpmbox.letter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

/**
 * The type parameter lets one injector serve LetterNewActivity and any subclass, since every
 * assignment goes through the target's inherited fields.
 */
public class LetterNewActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.letter.LetterNewActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the views are searched in; for an activity injection it is the activity
   * itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the description text, so the quoted field name
    // is what appears in the error when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.et_letter_receiver_name, "field 'etReceiverName'");
    target.etReceiverName = finder.castView(view, R.id.et_letter_receiver_name, "field 'etReceiverName'");
    view = finder.findRequiredView(source, R.id.sp_letter_new_country, "field 'spCountry'");
    target.spCountry = finder.castView(view, R.id.sp_letter_new_country, "field 'spCountry'");
    view = finder.findRequiredView(source, R.id.et_letter_new_country_code, "field 'etCountryCode'");
    target.etCountryCode = finder.castView(view, R.id.et_letter_new_country_code, "field 'etCountryCode'");
    view = finder.findRequiredView(source, R.id.et_letter_new_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_letter_new_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_letter_new_building_number, "field 'etBuildingNumber'");
    target.etBuildingNumber = finder.castView(view, R.id.et_letter_new_building_number, "field 'etBuildingNumber'");
    view = finder.findRequiredView(source, R.id.et_letter_new_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_letter_new_city, "field 'etCity'");
    // The description names both the field and the click method because this one view serves both
    // bindings; the same view reference is reused for the listener below.
    view = finder.findRequiredView(source, R.id.ib_letter_new_city_search, "field 'ibCitySearch' and method 'ibCitySearchClick'");
    target.ibCitySearch = finder.castView(view, R.id.ib_letter_new_city_search, "field 'ibCitySearch'");
    // The debouncing base class filters clicks that arrive in quick succession, so a double tap
    // does not start the post-office search twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // target is final so the anonymous listener can capture it; each accepted click calls
        // straight through to ibCitySearchClick.
        @Override public void doClick(View clickedView) {
          target.ibCitySearchClick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_letter_new_zip_code, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.et_letter_new_zip_code, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.et_letter_new_post_office, "field 'etPostOffice'");
    target.etPostOffice = finder.castView(view, R.id.et_letter_new_post_office, "field 'etPostOffice'");
    view = finder.findRequiredView(source, R.id.sp_letter_new_delivery_type, "field 'spDeliveryType'");
    target.spDeliveryType = finder.castView(view, R.id.sp_letter_new_delivery_type, "field 'spDeliveryType'");
    view = finder.findRequiredView(source, R.id.et_letter_new_subject, "field 'etSubject'");
    target.etSubject = finder.castView(view, R.id.et_letter_new_subject, "field 'etSubject'");
    view = finder.findRequiredView(source, R.id.et_letter_new_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_letter_new_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.cb_registered_ack, "field 'cbRegisteredAck'");
    target.cbRegisteredAck = finder.castView(view, R.id.cb_registered_ack, "field 'cbRegisteredAck'");
    view = finder.findRequiredView(source, R.id.cb_registered_plus, "field 'cbRegisteredPlus'");
    target.cbRegisteredPlus = finder.castView(view, R.id.cb_registered_plus, "field 'cbRegisteredPlus'");
  }

  /**
   * Nulls each field set by inject, including the search button; the click listener attached in
   * inject stays on the view itself.
   */
  @Override public void reset(T target) {
    target.etReceiverName = null;
    target.spCountry = null;
    target.etCountryCode = null;
    target.etAddress = null;
    target.etBuildingNumber = null;
    target.etCity = null;
    target.ibCitySearch = null;
    target.etZipCode = null;
    target.etPostOffice = null;
    target.spDeliveryType = null;
    target.etSubject = null;
    target.etContent = null;
    target.cbRegisteredAck = null;
    target.cbRegisteredPlus = null;
  }
}
