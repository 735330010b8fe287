/*
 * Collects a letter's recipient address, delivery options, subject and body, validates them and
 * sends the letter in the background. onCreate injects the views, fills the country spinner from
 * CountryService and the delivery-type spinner from a string array, dropping the registered option
 * when ApplicationStateDataService disallows it. onItemSelected keeps the country code field, the
 * city-search button and the two registered-mail checkboxes in line with both spinners. Sending
 * runs from the menu item through trySend, validateInput and a confirmation dialog to
 * SendLetterTask, whose callbacks hide the progress dialog and report the outcome.
 */
package hr.ixbedor.hpmbox.letter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.ApplicationStateDataService;
import hr.ixbedor.hpmbox.model.country.Country;
import hr.ixbedor.hpmbox.model.country.CountryService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.postoffices.PostOfficeSearchActivity;
import hr.ixbedor.mbox.model.letter.DeliveryTypeCode;
import hr.ixbedor.mbox.service.letter.SendLetterResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CountrySpinnerAdapter;
import unnamed.SendLetterTask;

/**
 * Acts as the item-selected listener for both spinners and tells them apart by the parent view's
 * id in onItemSelected.
 */
public class LetterNewActivity extends HpMboxBaseActivity implements SendLetterTask.Callbacks, AdapterView.OnItemSelectedListener  {

  @InjectView(R.id.et_letter_receiver_name) public EditText etReceiverName;
  @InjectView(R.id.sp_letter_new_country) public Spinner spCountry;
  @InjectView(R.id.et_letter_new_country_code) public EditText etCountryCode;
  @InjectView(R.id.et_letter_new_address) public EditText etAddress;
  @InjectView(R.id.et_letter_new_building_number) public EditText etBuildingNumber;
  @InjectView(R.id.et_letter_new_city) public EditText etCity;
  @InjectView(R.id.ib_letter_new_city_search) public ImageButton ibCitySearch;
  @InjectView(R.id.et_letter_new_zip_code) public EditText etZipCode;
  @InjectView(R.id.et_letter_new_post_office) public EditText etPostOffice;
  @InjectView(R.id.sp_letter_new_delivery_type) public Spinner spDeliveryType;
  @InjectView(R.id.et_letter_new_subject) public EditText etSubject;
  @InjectView(R.id.et_letter_new_content) public EditText etContent;
  @InjectView(R.id.cb_registered_ack) public CheckBox cbRegisteredAck;
  @InjectView(R.id.cb_registered_plus) public CheckBox cbRegisteredPlus;

  /**
   * Back presses since the last onResume, which resets it to 0.
   */
  public int backPressCount;
  /**
   * countries is the list given to this adapter; onItemSelected ignores country events until both
   * are assigned.
   */
  public CountrySpinnerAdapter countryAdapter;
  public List<Country> countries;

  /**
   * Starts PostOfficeSearchActivity with the arg_result_needed flag set; request code 122 is what
   * onActivityResult matches before copying the returned extras into the form.
   */
  @OnClick(R.id.ib_letter_new_city_search) public void ibCitySearchClick(){
    Intent intent = new Intent(this, PostOfficeSearchActivity.class);
    intent.putExtra("arg_result_needed", true);
    startActivityForResult(intent, 122);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_letter_new);
    // Must run after setContentView, since the injector looks the views up in the inflated layout
    // and the spinner setup below needs those fields non-null.
    ButterKnife.inject(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.activity_letter_new_title));
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
    invalidateOptionsMenu();

    countries = CountryService.getCountries(this);
    countryAdapter = new CountrySpinnerAdapter(getApplicationContext(), countries);
    spCountry.setAdapter(countryAdapter);
    // The listener is registered before setSelection, so the default country selection is reported
    // to onItemSelected, which fills etCountryCode and sets up the button and checkboxes.
    spCountry.setOnItemSelectedListener(this);
    spCountry.setSelection(countryAdapter.getDefaultPosition(), false);

    String[] deliveryTypeNames = getResources().getStringArray(R.array.new_letter_delivery_types_list);

    // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before remove;
    // remove matches by equals, so the registered label string must equal the array entry exactly.
    List<String> deliveryTypeNamesList = new ArrayList<String>(Arrays.asList(deliveryTypeNames));
    if (!ApplicationStateDataService.isRegisteredMailAllowed(getApplicationContext())){
      deliveryTypeNamesList.remove(getString(R.string.activity_letter_new_delivery_type_registered));
    }

    ArrayAdapter<String> deliveryTypesAdapter = new ArrayAdapter<String>(
        this,
        R.layout.letter_delivery_type_spinner_item,
        deliveryTypeNamesList
    );

    spDeliveryType.setAdapter(deliveryTypesAdapter);
    spDeliveryType.setOnItemSelectedListener(this);

    String selectedDeliveryType = spDeliveryType.getSelectedItem().toString();
  }

  @Override  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.letter_new, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow finishes directly, bypassing the two-press confirmation in onBackPressed.
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_letter_send:
        trySend();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Only a fully valid form reaches the confirmation dialog, and only its Yes button actually
   * sends.
   */
  public final void trySend() {
    if (validateInput()) {
      createSendConfirmationDialog().show();
    }
    else {
      showToast(R.string.activity_letter_new_send_error);
    }
  }

  // Leaves only on the second back press since the last resume.
  @Override public void onBackPressed() {
    backPressCount++;
    if (backPressCount >= 2) {
      super.onBackPressed();
    }
    else {
      showToastText(getString(R.string.activity_letter_new_press_exit_confirmation_toast_message));
    }
  }

  @Override public void onResume() {
    super.onResume();
    backPressCount = 0;
  }

  /**
   * Runs every check instead of stopping at the first failure, so each invalid field shows its own
   * error and fields that pass have theirs cleared. Each failing check calls requestFocus, so
   * focus ends on the last failing field in check order; for example, with an empty receiver name
   * and empty content, focus lands on content.
   */
  public final boolean validateInput() {
    boolean isValid = true;

    String receiverName = etReceiverName.getText().toString();
    String countryCode = etCountryCode.getText().toString();
    String address = etAddress.getText().toString();
    String buildingNumber = etBuildingNumber.getText().toString();
    String city = etCity.getText().toString();
    String zipCode = etZipCode.getText().toString();
    String postOffice = etPostOffice.getText().toString();
    String subject = etSubject.getText().toString();
    String content = etContent.getText().toString();

    // Length limits are inclusive: 140 characters passes and 141 fails.
    if (TextUtils.isEmpty(receiverName) || receiverName.length() > 140){
      isValid = false;
      etReceiverName.setError(getString(R.string.activity_letter_new_receiver_name_error));
      etReceiverName.requestFocus();
    }
    else{
      etReceiverName.setError(null);
    }

    // The country code gets no error message; it is filled from the country spinner, and an empty
    // value only blocks sending.
    if (TextUtils.isEmpty(countryCode)) {
      isValid = false;
    }

    if (TextUtils.isEmpty(address) || address.length() > 140){
      isValid = false;
      etAddress.setError(getString(R.string.activity_letter_new_address_error));
      etAddress.requestFocus();
    }
    else{
      etAddress.setError(null);
    }

    if (TextUtils.isEmpty(buildingNumber) || buildingNumber.length() > 40){
      isValid = false;
      etBuildingNumber.setError(getString(R.string.activity_letter_new_building_number_error));
      etBuildingNumber.requestFocus();
    }
    else{
      etBuildingNumber.setError(null);
    }

    if (TextUtils.isEmpty(city) || city.length() > 140){
      isValid = false;
      etCity.setError(getString(R.string.activity_letter_new_city_error));
      etCity.requestFocus();
    }
    else{
      etCity.setError(null);
    }

    if (TextUtils.isEmpty(zipCode) || zipCode.length() > 20){
      isValid = false;
      etZipCode.setError(getString(R.string.activity_letter_new_zip_code_error));
      etZipCode.requestFocus();
    }
    else{
      etZipCode.setError(null);
    }

    if (TextUtils.isEmpty(postOffice) || postOffice.length() > 140){
      isValid = false;
      etPostOffice.setError(getString(R.string.activity_letter_new_post_office_error));
      etPostOffice.requestFocus();
    }
    else{
      etPostOffice.setError(null);
    }

    if (TextUtils.isEmpty(countryCode)) {
      isValid = false;
    }

    // The subject may be empty; only a length over 140 is rejected.
    if (subject.length() > 140){
      isValid = false;
      etSubject.setError(getString(R.string.activity_letter_new_subject_error));
      etSubject.requestFocus();
    }
    else{
      etSubject.setError(null);
    }

    if (TextUtils.isEmpty(content)){
      isValid = false;
      etContent.setError(getString(R.string.activity_letter_new_content_empty_error));
      etContent.requestFocus();
    }
    else{
      etContent.setError(null);
    }

    // getLineCount counts lines as laid out on screen, wrapped lines included, so the limit
    // depends on the field's width as well as on newlines. A passing count leaves any
    // empty-content error from the check above in place.
    int maxContentLineCount = ApplicationStateDataService.getMaxLetterLineCount(getApplicationContext());
    int letterContentLineCount = etContent.getLineCount();

    if (letterContentLineCount > maxContentLineCount){
      isValid = false;
      etContent.setError(getString(R.string.activity_letter_new_content_length_error));
      etContent.requestFocus();
    }

    return isValid;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    String selectedDeliveryType = (String) spDeliveryType.getSelectedItem();
    // The null checks skip country events that arrive before onCreate has assigned the adapter and
    // the list.
    if (parent.getId() == R.id.sp_letter_new_country
        && countryAdapter != null && countries != null){
      Country selected = countryAdapter.getItem(position);
      // The ISO code written here is what validateInput and the delivery-type branch below read
      // back.
      etCountryCode.setText(selected.getIsoCode());
      // City search is enabled only for HR. With the registered type, HR shows both checkboxes and
      // other countries only the acknowledgement one; any other type hides both. Every branch
      // unchecks both boxes, so a box hidden here is always unchecked and adds nothing to the
      // delivery code.
      if (selected.getIsoCode().equals("HR")){
        ibCitySearch.setEnabled(true);
        ibCitySearch.setAlpha(1);
        if (selectedDeliveryType.equals(getString(R.string.activity_letter_new_delivery_type_registered))){
          cbRegisteredAck.setChecked(false);
          cbRegisteredAck.setVisibility(View.VISIBLE);
          cbRegisteredPlus.setChecked(false);
          cbRegisteredPlus.setVisibility(View.VISIBLE);
        } else {
          cbRegisteredAck.setChecked(false);
          cbRegisteredAck.setVisibility(View.GONE);
          cbRegisteredPlus.setChecked(false);
          cbRegisteredPlus.setVisibility(View.GONE);
        }
      }
      else{
        ibCitySearch.setEnabled(false);
        // The half alpha only greys the button; setEnabled(false) is what blocks clicks.
        ibCitySearch.setAlpha((float) 0.5);
        if (selectedDeliveryType.equals(getString(R.string.activity_letter_new_delivery_type_registered))){
          cbRegisteredAck.setChecked(false);
          cbRegisteredAck.setVisibility(View.VISIBLE);
          cbRegisteredPlus.setChecked(false);
          cbRegisteredPlus.setVisibility(View.GONE);
        } else {
          cbRegisteredAck.setChecked(false);
          cbRegisteredAck.setVisibility(View.GONE);
          cbRegisteredPlus.setChecked(false);
          cbRegisteredPlus.setVisibility(View.GONE);
        }
      }
    }
    else if (parent.getId() == R.id.sp_letter_new_delivery_type){
      // The country comes from the text field rather than the spinner, so it reflects the last
      // country selection handled above.
      if (selectedDeliveryType.equals(getString(R.string.activity_letter_new_delivery_type_registered))){
        String countryCode  = etCountryCode.getText().toString();
        if ("HR".equals(countryCode)){
          cbRegisteredAck.setChecked(false);
          cbRegisteredAck.setVisibility(View.VISIBLE);
          cbRegisteredPlus.setChecked(false);
          cbRegisteredPlus.setVisibility(View.VISIBLE);
        } else {
          cbRegisteredAck.setChecked(false);
          cbRegisteredAck.setVisibility(View.VISIBLE);
          cbRegisteredPlus.setChecked(false);
          cbRegisteredPlus.setVisibility(View.GONE);
        }
      } else {
        cbRegisteredAck.setChecked(false);
        cbRegisteredAck.setVisibility(View.GONE);
        cbRegisteredPlus.setChecked(false);
        cbRegisteredPlus.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  public Dialog createSendConfirmationDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.activity_letter_new_send_confirmation_message));

    // The spinner and checkboxes are read when Yes is pressed, not when the dialog is built.
    builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        UserService userService = new UserService(getApplicationContext());

        // Starts as SIMPLE, so a label matching none of the three strings is sent as simple
        // delivery.
        Integer deliveryTypeCode = DeliveryTypeCode.SIMPLE.getValue();
        String selectedDeliveryType = (String) spDeliveryType.getSelectedItem();
        if (selectedDeliveryType.equals(getString(R.string.activity_letter_new_delivery_type_regular))){
          deliveryTypeCode = DeliveryTypeCode.SIMPLE.getValue();
        }
        else if (selectedDeliveryType.equals(getString(R.string.activity_letter_new_delivery_type_priority))){
          deliveryTypeCode = DeliveryTypeCode.PRIORITY.getValue();
        }
        else if (selectedDeliveryType.equals(getString(R.string.activity_letter_new_delivery_type_registered))){
          // The two checkboxes pick one of four registered codes: neither ticked gives
          // REGISTERED_MAIL, acknowledgement only gives REGISTERED_MAIL_ACK_OF_RECEIPT, plus only
          // gives REGISTERED_MAIL_PLUS, and both give REGISTERED_MAIL_ACK_OF_RECEIPT_PLUS.
          if (cbRegisteredAck.isChecked()){
            if (cbRegisteredPlus.isChecked()){
              deliveryTypeCode = DeliveryTypeCode.REGISTERED_MAIL_ACK_OF_RECEIPT_PLUS.getValue();
            } else {
              deliveryTypeCode = DeliveryTypeCode.REGISTERED_MAIL_ACK_OF_RECEIPT.getValue();
            }

          } else {
            if (cbRegisteredPlus.isChecked()){
              deliveryTypeCode = DeliveryTypeCode.REGISTERED_MAIL_PLUS.getValue();
            } else {
              deliveryTypeCode = DeliveryTypeCode.REGISTERED_MAIL.getValue();
            }
          }
        }

        // The progress indicator shown here is hidden by both SendLetterTask callbacks.
        showProgress();
        // The activity is passed as the Callbacks receiver, so the outcome arrives in
        // onSendLetterSuccess or onSendLetterError.
        SendLetterTask service = new SendLetterTask(LetterNewActivity.this);
        service.sendLetter(
            userService.getUuid(),
            etReceiverName.getText().toString(),
            etCountryCode.getText().toString(),
            etAddress.getText().toString(),
            etBuildingNumber.getText().toString(),
            etCity.getText().toString(),
            etZipCode.getText().toString(),
            etPostOffice.getText().toString(),
            deliveryTypeCode,
            etSubject.getText().toString(),
            etContent.getText().toString()
        );
      }
    });

    builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    return builder.create();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request 122 is handled; any other result leaves city, zip code and
    // post office unchanged. The three extras keys must match the ones the search screen puts into
    // its result.
    if (requestCode == 122 && resultCode == RESULT_OK){
      String locationName = data.getExtras().getString("post_office_result_location_name");
      String zip = data.getExtras().getString("post_office_result_zip");
      String poName = data.getExtras().getString("post_office_result_po_name");

      etCity.setText(locationName);
      etZipCode.setText(zip);
      etPostOffice.setText(poName);
    }
  }

  @Override public void onSendLetterError(SendLetterResponse response) {
    hideProgressDialog();
    // SE9000 gets the generic server-error message; otherwise the server's own error text is shown
    // if present, and with neither, only the progress dialog is hidden.
    if (response.getHeader().getErrorCode().equals("SE9000")){
      showToast(R.string.general_server_error);
    }
    else if (response.getHeader().getErrorText() != null){
      showToastText(response.getHeader().getErrorText());
    }
  }

  @Override public void onSendLetterSuccess(SendLetterResponse response) {
    hideProgressDialog();
    if (response.getMessage() != null){
      showToastText(response.getMessage());
    }
    // Result code 101 is set before finishing so it reaches the caller if that caller started this
    // screen for a result.
    setResult(101);
    finish();
  }

}
