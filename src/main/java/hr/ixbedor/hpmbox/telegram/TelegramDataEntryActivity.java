/*
 * Collects a telegram's recipient, sender and content, checks it and sends it to the server before
 * moving to design selection. The fields are copied into the shared telegram object first, the
 * form is then validated from that object, and only a valid form starts the server check, whose
 * callback opens the design screen. Post office ids are not typed but come back from the search
 * screen through onActivityResult under request codes 0 and 1, while code 2 handles the design
 * screen's answer. Back needs two presses, counted in presses and reset on each resume.
 */
package hr.ixbedor.hpmbox.telegram;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.telegram.TelegramParcelable;
import hr.ixbedor.hpmbox.model.user.User;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.postoffices.PostOfficeTelegramSearchActivity;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.telegram.CheckTelegramResponse;
import hr.ixbedor.mbox.utils.StringUtility;

import unnamed.DeviceInfoProvider;
import unnamed.TelegramSubmitTask;

/**
 * Receives the server check's answer as the submit listener, through onSuccess and onFailure.
 */
public class TelegramDataEntryActivity extends TelegramBaseActivity implements TelegramSubmitTask.TelegramSubmitListener
{
    @InjectView(R.id.et_telegram_data_entry_recipient_name)
    public EditText etRecipientName;
    @InjectView(R.id.et_telegram_data_entry_recipient_surname)
    public EditText etRecipientSurname;
    @InjectView(R.id.et_telegram_data_entry_address_details)
    public EditText etAddressDetails;
    @InjectView(R.id.et_telegram_data_entry_recipient_street)
    public EditText etRecipientStreet;
    @InjectView(R.id.et_telegram_data_entry_recipient_street_number)
    public EditText etRecipientStreetNumber;
    @InjectView(R.id.et_telegram_data_entry_recipient_place)
    public EditText etRecipientPlace;
    @InjectView(R.id.et_telegram_data_entry_sender_name)
    public EditText etSenderName;
    @InjectView(R.id.et_telegram_data_entry_sender_street)
    public EditText etSenderStreet;
    @InjectView(R.id.et_telegram_data_entry_sender_street_number)
    public EditText etSenderStreetNumber;
    @InjectView(R.id.et_telegram_data_entry_sender_place)
    public EditText etSenderPlace;
    @InjectView(R.id.et_telegram_data_entry_sender_email)
    public EditText etSenderEmail;
    @InjectView(R.id.et_telegram_data_entry_mbr)
    public EditText etMbr;
    @InjectView(R.id.et_telegram_data_entry_oib)
    public EditText etOib;
    @InjectView(R.id.et_telegram_data_entry_content)
    public EditText etContent;
    @InjectView(R.id.cb_telegram_r1)
    public CheckBox cbR1;
    @InjectView(R.id.ll_r1_wrapper)
    public LinearLayout llR1Wrapper;
    @InjectView(R.id.ib_telegram_recipient_city_search)
    public ImageButton ibRecipientCity;
    @InjectView(R.id.ib_telegram_sender_city_search)
    public ImageButton ibSenderCity;
    @InjectView(R.id.sv_telegram_data_entry)
    public ScrollView sv;

    // Test data, used when the recipient name is "@12345"
    public final void fillMockData()
    {
        // Only the recipient, content, email and R1 values are replaced, with a fixed recipient
        // post office id of 1 so the place check would pass.
        telegram.setRecipientName("Testko");
        telegram.setRecipientSurname("Testic");
        telegram.setRecipientStreet("Testna");
        telegram.setRecipientStreetNumber("T1");
        telegram.setRecipientPostOfficeId(1);
        telegram.setRecipientAddressDetails("Testna pobliza oznaka");
        telegram.setContent("Test mock sadrzaj");
        telegram.setSenderEmail("test@test.mock");
        telegram.setIsR1(false);
    }

    /**
     * Called from the next menu action: copies the form into telegram, validates, then either
     * starts the server check or shows a toast.
     */
    public final void submitTelegram()
    {
        // validateForm reads the telegram object, not the views, so every field must be copied
        // here first; post office ids are not copied because they are only set from the search
        // results.
        telegram.setRecipientName(etRecipientName.getText().toString());
        telegram.setRecipientSurname(etRecipientSurname.getText().toString());
        telegram.setRecipientStreet(etRecipientStreet.getText().toString());
        telegram.setRecipientStreetNumber(etRecipientStreetNumber.getText().toString());
        telegram.setRecipientAddressDetails(etAddressDetails.getText().toString());
        telegram.setContent(etContent.getText().toString());
        telegram.setSenderEmail(etSenderEmail.getText().toString());
        // The R1 flag is copied too, and it decides whether validateForm checks the sender fields
        // at all.
        telegram.setIsR1(cbR1.isChecked());
        telegram.setSenderName(etSenderName.getText().toString());
        telegram.setSenderStreet(etSenderStreet.getText().toString());
        telegram.setSenderStreetNumber(etSenderStreetNumber.getText().toString());
        telegram.setSenderMBR(etMbr.getText().toString());
        telegram.setSenderOIB(etOib.getText().toString());

        // The server check runs only for a valid form. Its answer comes back in onSuccess or
        // onFailure, and both hide the progress shown here.
        if (validateForm())
        {
            showProgress();
            // The user's uuid, the device info and the telegram go to the submit task, which
            // reports back to this screen as its listener.
            UserService userService = new UserService(getApplicationContext());

            DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
            TelegramSubmitTask telegramSubmitTask = new TelegramSubmitTask(this);

            telegramSubmitTask.checkTelegram(userService.getUuid(), deviceInfo, telegram);
        }
        else
            showToast(R.string.activity_telegram_data_entry_next_error);
    }

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show errors at
     * once; each failing check calls requestFocus, so the last failing one in check order keeps
     * focus, for example with a bad name and a bad email the email field ends up focused.
     */
    public final boolean validateForm()
    {
        // The test trigger bypasses every check below and overwrites the copied form values with
        // fillMockData's.
        if (!TextUtils.isEmpty(telegram.getRecipientName()) && telegram.getRecipientName().equals("@12345"))
        {
            fillMockData();
            return true;
        }


        // Starts true and is only ever set to false, so one failing check makes the whole form
        // invalid.
        boolean valid = true;

        // Recipient name is required and at most 80 characters; an 81-character name fails, and a
        // passing check clears any earlier error.
        if (TextUtils.isEmpty(telegram.getRecipientName()) || telegram.getRecipientName().length() > 80)
        {
            etRecipientName.setError(getString(R.string.activity_telegram_data_entry_recipient_name_error));
            etRecipientName.requestFocus();
            valid = false;
        }
        else
        {
            etRecipientName.setError(null);
        }

        if (TextUtils.isEmpty(telegram.getRecipientSurname()) || telegram.getRecipientSurname().length() > 80)
        {
            etRecipientSurname.setError(getString(R.string.activity_telegram_data_entry_recipient_surname_error));
            etRecipientSurname.requestFocus();
            valid = false;
        }
        else
        {
            etRecipientSurname.setError(null);
        }

        if (TextUtils.isEmpty(telegram.getRecipientStreet()) || telegram.getRecipientStreet().length() > 80)
        {
            etRecipientStreet.setError(getString(R.string.activity_telegram_data_entry_recipient_street_error));
            etRecipientStreet.requestFocus();
            valid = false;
        }
        else
        {
            etRecipientStreet.setError(null);
        }

        // Street numbers allow at most 40 characters, unlike the 80 for street names.
        if (TextUtils.isEmpty(telegram.getRecipientStreetNumber()) || telegram.getRecipientStreetNumber().length() > 40)
        {
            etRecipientStreetNumber.setError(getString(R.string.activity_telegram_data_entry_recipient_street_number_error));
            etRecipientStreetNumber.requestFocus();
            valid = false;
        }
        else
        {
            etRecipientStreetNumber.setError(null);
        }

        // The place only counts once a post office was picked, since the id stays null until the
        // recipient search returns RESULT_OK.
        if (telegram.getRecipientPostOfficeId() == null)
        {
            etRecipientPlace.setError(getString(R.string.activity_telegram_data_entry_recipient_place_error));
            etRecipientPlace.requestFocus();
            valid = false;
        }
        else
        {
            etRecipientPlace.setError(null);
        }

        // Address details may be empty; only a length over 80 fails.
        if (!(telegram.getRecipientAddressDetails().length() <= 80))
        {
            etAddressDetails.setError(getString(R.string.activity_telegram_data_entry_address_details_error));
            etAddressDetails.requestFocus();
            valid = false;
        }
        else etAddressDetails.setError(null);

        // Content is required and may run up to 2000 characters.
        if (TextUtils.isEmpty(telegram.getContent()) || telegram.getContent().length() > 2000)
        {
            etContent.setError(getString(R.string.activity_telegram_data_entry_content_error));
            etContent.requestFocus();
            valid = false;
        }
        else
        {
            etContent.setError(null);
        }

        if (TextUtils.isEmpty(telegram.getSenderEmail()) || telegram.getSenderEmail().length() > 80 || !telegram.getSenderEmail().contains("@") || !telegram.getSenderEmail().contains("."))
        {
            etSenderEmail.setError(getString(R.string.activity_telegram_data_entry_sender_email_error));
            etSenderEmail.requestFocus();
            valid = false;
        }
        else
        {
            etSenderEmail.setError(null);
        }

        // The sender block is checked only when the R1 box is ticked, matching the wrapper that
        // onR1Change shows.
        if (telegram.getIsR1())
        {
            if (TextUtils.isEmpty(telegram.getSenderName()) || telegram.getSenderName().length() > 80)
            {
                etSenderName.setError(getString(R.string.activity_telegram_data_entry_sender_name_error));
                etSenderName.requestFocus();
                valid = false;
            }
            else
            {
                etSenderName.setError(null);
            }

            if (TextUtils.isEmpty(telegram.getSenderStreet()) || telegram.getSenderStreet().length() > 80)
            {
                etSenderStreet.setError(getString(R.string.activity_telegram_data_entry_sender_street_error));
                etSenderStreet.requestFocus();
                valid = false;
            }
            else
            {
                etSenderStreet.setError(null);
            }

            if (TextUtils.isEmpty(telegram.getSenderStreetNumber()) || telegram.getSenderStreetNumber().length() > 40)
            {
                etSenderStreetNumber.setError(getString(R.string.activity_telegram_data_entry_sender_street_number_error));
                etSenderStreetNumber.requestFocus();
                valid = false;
            }
            else
            {
                etSenderStreetNumber.setError(null);
            }

            if (telegram.getSenderPostOfficeId() == null)
            {
                etSenderPlace.setError(getString(R.string.activity_telegram_data_entry_sender_place_error));
                etSenderPlace.requestFocus();
                valid = false;
            }
            else
            {
                etSenderPlace.setError(null);
            }


            // MBR may be empty and fails only above 20 characters.
            if (telegram.getSenderMBR().length() > 20)
            {
                etMbr.setError(getString(R.string.activity_telegram_data_entry_mbr_error));
                etMbr.requestFocus();
                valid = false;
            }
            else etMbr.setError(null);


            // OIB is required and capped at 11 characters; shorter values pass this check.
            if (TextUtils.isEmpty(telegram.getSenderOIB()) || telegram.getSenderOIB().length() > 11)
            {
                etOib.setError(getString(R.string.activity_telegram_data_entry_oib_error));
                etOib.requestFocus();
                valid = false;
            }
            else etOib.setError(null);

        }

        return valid;
    }

    /**
     * Hides the progress first in every case, then shows a message only when there is one to show.
     */
    @Override
    public void onFailure(CheckTelegramResponse response)
    {
        hideProgressDialog();

        // The error code "SE9000" gets the app's general server error text; any other code shows
        // the server's own error text, and if that is null no toast appears.
        if (response.getHeader().getErrorCode().equals("SE9000"))
            showToast(R.string.general_server_error);
        else if (response.getHeader().getErrorText() != null)
            showToastText(response.getHeader().getErrorText());
    }

    /**
     * Moves on only after the server accepted the check, passing the whole telegram to the design
     * screen.
     */
    @Override
    public void onSuccess(CheckTelegramResponse data)
    {
        hideProgressDialog();
        Intent i = new Intent(this, TelegramDesignSelectActivity.class);
        i.putExtra("telegram_sam_my_main_man", telegram);
        // Request code 2 routes the design screen's answer to the third case of onActivityResult.
        startActivityForResult(i, 2);
        applyForwardTransition();
    }

    /**
     * Dispatches by request code: 0 and 1 are the recipient and sender post office searches, 2 is
     * the design screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // recipient post office search
            case 0:
                if (resultCode == RESULT_OK)
                {
                    // A missing id extra reads as 0 rather than null, so the place check in
                    // validateForm would still pass.
                    Integer postOfficeId = data.getExtras().getInt("post_office_result_mbox_id");
                    String place = data.getExtras().getString("post_office_result_zip_code_with_office_name");
                    String mssg = "Selected recipient place:" + postOfficeId + " " + place;
                    etRecipientPlace.setText(place);
                    telegram.setRecipientOfficeCodeWithName(place);
                    telegram.setRecipientPostOfficeId(postOfficeId);
                }
                break;

            // sender post office search
            case 1:
                if (resultCode == RESULT_OK)
                {
                    // The sender search mirrors the recipient one but fills the sender place and
                    // post office id.
                    Integer postOfficeId = data.getExtras().getInt("post_office_result_mbox_id");
                    String place = data.getExtras().getString("post_office_result_zip_code_with_office_name");
                    etSenderPlace.setText(place);
                    telegram.setSenderOfficeCodeWithName(place);
                    telegram.setSenderPostOfficeId(postOfficeId);
                }
                break;

            // design selection
            case 2:
                // Result code 3 carries back a telegram id, while 4 closes this screen as well;
                // other results leave the form as it is.
                if (resultCode == 3)
                {
                    Bundle b = data.getExtras();
                    Integer telegramId = b.getInt("telegram_id_intent_extra", 0);

                    // An id of 0, which is also the default when the extra is missing, is ignored,
                    // so only a real id is stored on the telegram that the next onSuccess sends
                    // again.
                    if (telegramId != null && !telegramId.equals(0))
                        telegram.setTelegramId(telegramId);
                }
                else if (resultCode == 4)
                {
                    // Passes result 4 on to this screen's own caller before finishing, so the
                    // close spreads back through the chain of screens.
                    setResult(4);
                    finish();
                }
                break;
        }
    }

    /**
     * Counts back presses since the last resume.
     */
    public int presses;


    // Leaving the form takes two back presses
    @Override
    public void onBackPressed()
    {
        // The first press shows a confirmation toast with presses at 1; the second reaches 2 and
        // calls the base back handling, which finishes with the back slide.
        presses++;
        if (presses >= 2)
        {
            super.onBackPressed();
        }
        else
        {
            showToastText(getString(R.string.activity_telegram_data_entry_press_exit_confirmation_toast_message));
        }
    }

    /*
    *
    * LIFECYCLE AND UI BOILERPLATE
    *
    * */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Sets up the form: layout, empty telegram, view binding, version check, action bar,
        // prefilled email and scroll focus handling.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_telegram_data_entry);
        // A new telegram is created on each creation, so the form starts empty.
        telegram = new TelegramParcelable();

        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.inject(this);

        // Screens below KitKat get a toast naming the running release and the screen is finished.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            String version = Build.VERSION.RELEASE + "";
            showToastText(String.format(getString(R.string.activity_telegram_data_entry_android_version_error), version));
            finish();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_telegram_data_entry_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        // Invalidating the menu makes the system call onCreateOptionsMenu, which adds the next
        // action.
        this.invalidateOptionsMenu();

        UserService userService = new UserService(getApplicationContext());
        User user = userService.getFromPrefs();

        // The sender email starts from the user saved in preferences.
        etSenderEmail.setText(StringUtility.checkNull(user.getEmail()));

        // Touching the scroll view moves focus onto it, taking focus off the text field being
        // edited; returning false lets the ScrollView still scroll.
        sv.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.telegram_data_entry, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The next action submits the form; the home arrow finishes at once, without the two-press
        // confirmation or the back slide.
        int id = item.getItemId();

        switch (id)
        {
            case R.id.action_data_entry_next:
                submitTelegram();
                return true;

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Returning from any other screen, such as a search, starts the back count again, so two
        // fresh presses are needed.
        presses = 0;
    }

    @OnClick({R.id.et_telegram_data_entry_recipient_place, R.id.ib_telegram_recipient_city_search})
    public void onRecipientPlaceSearch()
    {
        // The flag extra asks the search screen for a result, which arrives in onActivityResult
        // under request code 0.
        Intent i = new Intent(this, PostOfficeTelegramSearchActivity.class);
        i.putExtra("arg_result_needed", true);
        startActivityForResult(i, 0);
    }

    @OnClick({R.id.et_telegram_data_entry_sender_place, R.id.ib_telegram_sender_city_search})
    public void onSenderPlaceSearch()
    {
        // Same search as for the recipient, told apart only by request code 1.
        Intent i = new Intent(this, PostOfficeTelegramSearchActivity.class);
        i.putExtra("arg_result_needed", true);
        startActivityForResult(i, 1);
    }

    @OnCheckedChanged(R.id.cb_telegram_r1)
    public void onR1Change()
    {
        // GONE hides the sender block without leaving space for it; its fields are validated only
        // while the box is checked.
        if (cbR1.isChecked()) llR1Wrapper.setVisibility(View.VISIBLE);
        else llR1Wrapper.setVisibility(View.GONE);
    }
}
